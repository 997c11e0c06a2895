/*
 * Holds a fixed palette of opaque Compose colours in a single object. Almost all values are
 * private constants built from 32-bit ARGB hex literals. Callers read them through public
 * properties whose getters return the private constant with the same number, through priceText(),
 * or through two icon-background values stored directly on the object. Nothing is computed or
 * reassigned after the object initializes, which matches what the Immutable annotation declares to
 * Compose. equals, hashCode and toString are overridden, so the one instance compares, hashes and
 * prints by a fixed identity rather than by its contents.
 */
package ui.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Immutable tells the Compose compiler that this type's public properties never change once the
 * object exists. That lets composables that receive it treat it as stable and skip recomposition
 * when the same value is passed again. The promise holds only while every member stays a val
 * holding a constant or returning one; adding a var or a getter that computes a changing result
 * would break it.
 */
@Immutable
object AlrorixBaseColors {
    /**
     * Color(Long) reads alpha, red, green and blue from the low 32 bits, one byte each in that
     * order. A literal such as 0xFF000000 is larger than Int.MAX_VALUE, so Kotlin types it as Long
     * and this overload is chosen. Here alpha is 0xFF = 255, which is fully opaque, and red, green
     * and blue are all 0. The private vals of an object are initialized once, in declaration
     * order, the first time the object is touched.
     */
    private val baseColor1: Color = Color(0xFF000000)
    /**
     * Worked example of the byte split: 0xFF001947 gives alpha 255, red 0x00 = 0, green 0x19 = 25,
     * blue 0x47 = 71. Every entry in this object starts with FF. A new entry written without that
     * leading byte, such as 0x001947, would have alpha 0 and draw as fully transparent.
     */
    private val baseColor2: Color = Color(0xFF001947)
    private val baseColor3: Color = Color(0xFF00235A)
    private val baseColor4: Color = Color(0xFF012D6E)
    private val baseColor5: Color = Color(0xFF003786)
    private val baseColor6: Color = Color(0xFF00429B)
    private val baseColor7: Color = Color(0xFF034CB4)
    private val baseColor8: Color = Color(0xFF0058CC)
    private val baseColor9: Color = Color(0xFF0D63E3)
    /**
     * The index order does not follow the channel values. No channel of baseColor10 is higher than
     * the same channel in baseColor9 or baseColor11, even though it sits between them. A number's
     * position therefore says nothing about how dark or light its colour is.
     */
    private val baseColor10: Color = Color(0xFF000F31)
    private val baseColor11: Color = Color(0xFF0070FF)
    private val baseColor12: Color = Color(0xFF2B7FFF)
    private val baseColor13: Color = Color(0xFF468FFD)
    private val baseColor14: Color = Color(0xFF5E9EFF)
    private val baseColor15: Color = Color(0xFF76ADFE)
    private val baseColor16: Color = Color(0xFF8CBBFF)
    private val baseColor17: Color = Color(0xFFA4C9FE)
    private val baseColor18: Color = Color(0xFFB9D7FF)
    private val baseColor19: Color = Color(0xFFD1E4FE)
    private val baseColor20: Color = Color(0xFFE7F2FF)
    private val baseColor21: Color = Color(0xFFEDF6FF)
    private val baseColor22: Color = Color(0xFFF3F9FF)
    private val baseColor23: Color = Color(0xFF171C20)
    private val baseColor24: Color = Color(0xFF20262B)
    private val baseColor25: Color = Color(0xFF2A3137)
    private val baseColor26: Color = Color(0xFF343C43)
    private val baseColor27: Color = Color(0xFF3F4850)
    private val baseColor28: Color = Color(0xFF49545D)
    private val baseColor29: Color = Color(0xFF54606A)
    private val baseColor30: Color = Color(0xFF5E6C77)
    /**
     * Like baseColor10, this entry has no channel higher than in either neighbour. The same holds
     * for baseColor52, 73, 94, 115, 136, 157, 178 and 200. That pattern recurs every 21 entries,
     * with a gap of 22 for the last one. Anyone inserting or renumbering entries should compare
     * the hex values, not rely on the indexes.
     */
    private val baseColor31: Color = Color(0xFF0D1115)
    private val baseColor32: Color = Color(0xFF6A7885)
    private val baseColor33: Color = Color(0xFF768694)
    private val baseColor34: Color = Color(0xFF8293A2)
    private val baseColor35: Color = Color(0xFF8DA0B0)
    private val baseColor36: Color = Color(0xFF96AABB)
    private val baseColor37: Color = Color(0xFFAABBCA)
    private val baseColor38: Color = Color(0xFFBBC8D4)
    private val baseColor39: Color = Color(0xFFCCD5DF)
    private val baseColor40: Color = Color(0xFFDCE3EB)
    private val baseColor41: Color = Color(0xFFEEF1F7)
    private val baseColor42: Color = Color(0xFFF1F4F9)
    private val baseColor43: Color = Color(0xFFF4F6FB)
    private val baseColor44: Color = Color(0xFF1B1B1B)
    private val baseColor45: Color = Color(0xFF262626)
    private val baseColor46: Color = Color(0xFF303030)
    private val baseColor47: Color = Color(0xFF3B3B3B)
    private val baseColor48: Color = Color(0xFF474747)
    private val baseColor49: Color = Color(0xFF535353)
    private val baseColor50: Color = Color(0xFF5E5E5E)
    private val baseColor51: Color = Color(0xFF6A6A6A)
    private val baseColor52: Color = Color(0xFF111111)
    private val baseColor53: Color = Color(0xFF767676)
    private val baseColor54: Color = Color(0xFF848484)
    private val baseColor55: Color = Color(0xFF919191)
    private val baseColor56: Color = Color(0xFF9E9E9E)
    private val baseColor57: Color = Color(0xFFABABAB)
    private val baseColor58: Color = Color(0xFFB9B9B9)
    private val baseColor59: Color = Color(0xFFC6C6C6)
    private val baseColor60: Color = Color(0xFFD4D4D4)
    private val baseColor61: Color = Color(0xFFE2E2E2)
    private val baseColor62: Color = Color(0xFFF1F1F1)
    private val baseColor63: Color = Color(0xFFF5F5F5)
    private val baseColor64: Color = Color(0xFFF8F8F8)
    private val baseColor65: Color = Color(0xFF03210E)
    private val baseColor66: Color = Color(0xFF012D13)
    private val baseColor67: Color = Color(0xFF003919)
    private val baseColor68: Color = Color(0xFF034521)
    private val baseColor69: Color = Color(0xFF015228)
    private val baseColor70: Color = Color(0xFF085F30)
    private val baseColor71: Color = Color(0xFF026D36)
    private val baseColor72: Color = Color(0xFF087B40)
    private val baseColor73: Color = Color(0xFF001504)
    private val baseColor74: Color = Color(0xFF0D8847)
    private val baseColor75: Color = Color(0xFF00984F)
    private val baseColor76: Color = Color(0xFF0EA658)
    private val baseColor77: Color = Color(0xFF10B55F)
    private val baseColor78: Color = Color(0xFF0DC267)
    private val baseColor79: Color = Color(0xFF5BCF83)
    private val baseColor80: Color = Color(0xFF83D99C)
    private val baseColor81: Color = Color(0xFFA5E2B6)
    private val baseColor82: Color = Color(0xFFC1EDCC)
    private val baseColor83: Color = Color(0xFFE0F6E5)
    private val baseColor84: Color = Color(0xFFE8F9EC)
    private val baseColor85: Color = Color(0xFFF0FBF3)
    private val baseColor86: Color = Color(0xFF2D1600)
    private val baseColor87: Color = Color(0xFF3C1F00)
    private val baseColor88: Color = Color(0xFF492900)
    private val baseColor89: Color = Color(0xFF593203)
    private val baseColor90: Color = Color(0xFF6A3C00)
    private val baseColor91: Color = Color(0xFF7A4602)
    private val baseColor92: Color = Color(0xFF8A5100)
    private val baseColor93: Color = Color(0xFF9C5B03)
    private val baseColor94: Color = Color(0xFF1D0D01)
    private val baseColor95: Color = Color(0xFFAC6600)
    private val baseColor96: Color = Color(0xFFBF7104)
    private val baseColor97: Color = Color(0xFFD17C09)
    private val baseColor98: Color = Color(0xFFE38805)
    /**
     * A second byte-split example: 0xFFFF9900 gives alpha 255, red 0xFF = 255, green 0x99 = 153,
     * blue 0x00 = 0. Red comes before green because the layout is ARGB, not RGBA.
     */
    private val baseColor99: Color = Color(0xFFFF9900)
    private val baseColor100: Color = Color(0xFFFFA439)
    private val baseColor101: Color = Color(0xFFFDB972)
    private val baseColor102: Color = Color(0xFFFECB97)
    private val baseColor103: Color = Color(0xFFFFDDBB)
    private val baseColor104: Color = Color(0xFFFFEEDD)
    private val baseColor105: Color = Color(0xFFFFF3E6)
    private val baseColor106: Color = Color(0xFFFFF7EE)
    private val baseColor107: Color = Color(0xFF3A0817)
    private val baseColor108: Color = Color(0xFF4D0B1F)
    private val baseColor109: Color = Color(0xFF610E28)
    private val baseColor110: Color = Color(0xFF731632)
    private val baseColor111: Color = Color(0xFF871A3C)
    private val baseColor112: Color = Color(0xFF9B2246)
    private val baseColor113: Color = Color(0xFFB12650)
    private val baseColor114: Color = Color(0xFFC52D5B)
    private val baseColor115: Color = Color(0xFF26050D)
    private val baseColor116: Color = Color(0xFFDB3165)
    private val baseColor117: Color = Color(0xFFF33771)
    private val baseColor118: Color = Color(0xFFFF3C77)
    private val baseColor119: Color = Color(0xFFFF6C90)
    private val baseColor120: Color = Color(0xFFFF859F)
    private val baseColor121: Color = Color(0xFFFD9DB0)
    private val baseColor122: Color = Color(0xFFFFB2C0)
    private val baseColor123: Color = Color(0xFFFFC5CF)
    private val baseColor124: Color = Color(0xFFFDDAE0)
    private val baseColor125: Color = Color(0xFFFEECEF)
    private val baseColor126: Color = Color(0xFFFFF1F3)
    private val baseColor127: Color = Color(0xFFFFF5F7)
    private val baseColor128: Color = Color(0xFF390B08)
    private val baseColor129: Color = Color(0xFF4C1008)
    private val baseColor130: Color = Color(0xFF5D170F)
    private val baseColor131: Color = Color(0xFF711C13)
    private val baseColor132: Color = Color(0xFF842419)
    private val baseColor133: Color = Color(0xFF982A1F)
    private val baseColor134: Color = Color(0xFFAC3225)
    private val baseColor135: Color = Color(0xFFC2382A)
    private val baseColor136: Color = Color(0xFF260605)
    private val baseColor137: Color = Color(0xFFD64030)
    private val baseColor138: Color = Color(0xFFEE4735)
    private val baseColor139: Color = Color(0xFFFF4D3A)
    private val baseColor140: Color = Color(0xFFFE725F)
    private val baseColor141: Color = Color(0xFFFF8A77)
    private val baseColor142: Color = Color(0xFFFF9F8F)
    private val baseColor143: Color = Color(0xFFFDB5A7)
    private val baseColor144: Color = Color(0xFFFFC8BD)
    private val baseColor145: Color = Color(0xFFFFDAD1)
    private val baseColor146: Color = Color(0xFFFDEDE9)
    private val baseColor147: Color = Color(0xFFFEF2EF)
    private val baseColor148: Color = Color(0xFFFFF6F4)
    private val baseColor149: Color = Color(0xFF081E29)
    private val baseColor150: Color = Color(0xFF0B2937)
    private val baseColor151: Color = Color(0xFF133445)
    private val baseColor152: Color = Color(0xFF173F53)
    private val baseColor153: Color = Color(0xFF1F4B61)
    private val baseColor154: Color = Color(0xFF245872)
    private val baseColor155: Color = Color(0xFF2B6481)
    private val baseColor156: Color = Color(0xFF307192)
    private val baseColor157: Color = Color(0xFF05121A)
    private val baseColor158: Color = Color(0xFF377EA1)
    private val baseColor159: Color = Color(0xFF3E8CB4)
    private val baseColor160: Color = Color(0xFF4299C5)
    private val baseColor161: Color = Color(0xFF4BA7D6)
    private val baseColor162: Color = Color(0xFF50B5E8)
    private val baseColor163: Color = Color(0xFF5AC8FF)
    private val baseColor164: Color = Color(0xFF78D1FF)
    private val baseColor165: Color = Color(0xFF9CDDFF)
    private val baseColor166: Color = Color(0xFFC1E8FD)
    private val baseColor167: Color = Color(0xFFE0F4FE)
    private val baseColor168: Color = Color(0xFFE8F7FE)
    private val baseColor169: Color = Color(0xFFEFF9FE)
    private val baseColor170: Color = Color(0xFF260C46)
    private val baseColor171: Color = Color(0xFF33115D)
    private val baseColor172: Color = Color(0xFF401872)
    private val baseColor173: Color = Color(0xFF4E1E8B)
    private val baseColor174: Color = Color(0xFF5C26A1)
    private val baseColor175: Color = Color(0xFF6A2EB7)
    private val baseColor176: Color = Color(0xFF7A34D3)
    private val baseColor177: Color = Color(0xFF883BE9)
    private val baseColor178: Color = Color(0xFF190532)
    private val baseColor179: Color = Color(0xFF9054EA)
    private val baseColor180: Color = Color(0xFF9A67EF)
    private val baseColor181: Color = Color(0xFFA579F4)
    private val baseColor182: Color = Color(0xFFAF8BF5)
    private val baseColor183: Color = Color(0xFFB99BF8)
    private val baseColor184: Color = Color(0xFFC4ACF9)
    private val baseColor185: Color = Color(0xFFCFBDFC)
    private val baseColor186: Color = Color(0xFFDBCDFF)
    private val baseColor187: Color = Color(0xFFE7DEFE)
    private val baseColor188: Color = Color(0xFFF3EEFF)
    private val baseColor189: Color = Color(0xFFF7F4FF)
    private val baseColor190: Color = Color(0xFFF9F7FF)
    /**
     * All four bytes are 0xFF, so alpha, red, green and blue are each 255. It is the only entry
     * whose red, green and blue bytes are all at their maximum.
     */
    private val baseColor191: Color = Color(0xFFFFFFFF)
    private val baseColor192: Color = Color(0xFF221B02)
    private val baseColor193: Color = Color(0xFF2D2507)
    private val baseColor194: Color = Color(0xFF3A3008)
    private val baseColor195: Color = Color(0xFF473A0B)
    private val baseColor196: Color = Color(0xFF544511)
    private val baseColor197: Color = Color(0xFF615114)
    private val baseColor198: Color = Color(0xFF6F5D18)
    private val baseColor199: Color = Color(0xFF7E691F)
    private val baseColor200: Color = Color(0xFF161001)
    private val baseColor201: Color = Color(0xFF8B7421)
    private val baseColor202: Color = Color(0xFF9B8228)
    private val baseColor203: Color = Color(0xFFAA8E2C)
    private val baseColor204: Color = Color(0xFFB99B2F)
    private val baseColor205: Color = Color(0xFFC8A836)
    private val baseColor206: Color = Color(0xFFD9B63A)
    private val baseColor207: Color = Color(0xFFE8C33D)
    private val baseColor208: Color = Color(0xFFF7D044)
    private val baseColor209: Color = Color(0xFFF9E193)
    private val baseColor210: Color = Color(0xFFFDF0C7)
    private val baseColor211: Color = Color(0xFFFDF4D7)
    private val baseColor212: Color = Color(0xFFFDF8E7)
    /**
     * From baseColor213 through baseColor230, the entries do not rise or fall together channel by
     * channel, as the earlier runs mostly do. Each entry here has to be read on its own hex value.
     */
    private val baseColor213: Color = Color(0xFF3DDC84)
    private val baseColor214: Color = Color(0xFF2B96CF)
    private val baseColor215: Color = Color(0xFF177AE6)
    private val baseColor216: Color = Color(0xFF00CD5E)
    private val baseColor217: Color = Color(0xFFD6001C)
    private val baseColor218: Color = Color(0xFF60D184)
    private val baseColor219: Color = Color(0xFF34DA50)
    private val baseColor220: Color = Color(0xFF2A66BC)
    private val baseColor221: Color = Color(0xFFFF9E00)
    private val baseColor222: Color = Color(0xFFF38231)
    private val baseColor223: Color = Color(0xFF00B0F0)
    private val baseColor224: Color = Color(0xFF27A5E4)
    private val baseColor225: Color = Color(0xFFFADE56)
    private val baseColor226: Color = Color(0xFF01C0FF)
    private val baseColor227: Color = Color(0xFF7360F2)
    private val baseColor228: Color = Color(0xFF0077FF)
    private val baseColor229: Color = Color(0xFF69E382)
    /**
     * This is the last private constant. Every public colorN getter and priceText() read only from
     * the entries declared above, and all of these are initialized before any getter can run.
     */
    private val baseColor230: Color = Color(0xFFFC3F1D)

    /**
     * The getter has no backing field. Each read returns the private constant with the same
     * number, so changing a baseColorN literal changes what every reader of colorN gets. Color is
     * an inline value class over a Long, so returning it does not allocate a wrapper object.
     */
    public val color34: Color
        get() = baseColor34

    /** The colour of a price, green. */
    fun priceText(): Color = baseColor74

    /**
     * The getters are declared in an interleaved order rather than by number. That order has no
     * effect on behaviour, because every getter only reads a private field that is already set by
     * the time the object can be accessed.
     */
    public val color98: Color
        get() = baseColor98

    public val color179: Color
        get() = baseColor179

    public val color35: Color
        get() = baseColor35

    public val color99: Color
        get() = baseColor99

    public val color180: Color
        get() = baseColor180

    public val color36: Color
        get() = baseColor36

    public val color100: Color
        get() = baseColor100

    public val color181: Color
        get() = baseColor181

    public val color37: Color
        get() = baseColor37

    public val color101: Color
        get() = baseColor101

    public val color182: Color
        get() = baseColor182

    public val color38: Color
        get() = baseColor38

    public val color104: Color
        get() = baseColor104

    public val color183: Color
        get() = baseColor183

    public val color39: Color
        get() = baseColor39

    public val color105: Color
        get() = baseColor105

    public val color184: Color
        get() = baseColor184

    public val color40: Color
        get() = baseColor40

    public val color106: Color
        get() = baseColor106

    public val color187: Color
        get() = baseColor187

    public val color41: Color
        get() = baseColor41

    public val color107: Color
        get() = baseColor107

    public val color188: Color
        get() = baseColor188

    public val color42: Color
        get() = baseColor42

    public val color108: Color
        get() = baseColor108

    public val color189: Color
        get() = baseColor189

    public val color43: Color
        get() = baseColor43

    public val color113: Color
        get() = baseColor113

    public val color190: Color
        get() = baseColor190

    public val color44: Color
        get() = baseColor44

    public val color115: Color
        get() = baseColor115

    public val color191: Color
        get() = baseColor191

    public val color45: Color
        get() = baseColor45

    public val color118: Color
        get() = baseColor118

    public val color192: Color
        get() = baseColor192

    public val color46: Color
        get() = baseColor46

    public val color120: Color
        get() = baseColor120

    public val color193: Color
        get() = baseColor193

    public val color47: Color
        get() = baseColor47

    public val color125: Color
        get() = baseColor125

    public val color200: Color
        get() = baseColor200

    public val color48: Color
        get() = baseColor48

    public val color126: Color
        get() = baseColor126

    public val color204: Color
        get() = baseColor204

    public val color49: Color
        get() = baseColor49

    public val color127: Color
        get() = baseColor127

    public val color205: Color
        get() = baseColor205

    public val color50: Color
        get() = baseColor50

    public val color129: Color
        get() = baseColor129

    public val color207: Color
        get() = baseColor207

    public val color51: Color
        get() = baseColor51

    public val color134: Color
        get() = baseColor134

    public val color208: Color
        get() = baseColor208

    public val color52: Color
        get() = baseColor52

    public val color135: Color
        get() = baseColor135

    public val color209: Color
        get() = baseColor209

    public val color53: Color
        get() = baseColor53

    public val color136: Color
        get() = baseColor136

    public val color210: Color
        get() = baseColor210

    public val color54: Color
        get() = baseColor54

    public val color137: Color
        get() = baseColor137

    public val color211: Color
        get() = baseColor211

    public val color55: Color
        get() = baseColor55

    public val color138: Color
        get() = baseColor138

    public val color212: Color
        get() = baseColor212

    public val color56: Color
        get() = baseColor56

    public val color139: Color
        get() = baseColor139

    public val color57: Color
        get() = baseColor57

    public val color140: Color
        get() = baseColor140

    public val color58: Color
        get() = baseColor58

    public val color141: Color
        get() = baseColor141

    public val color59: Color
        get() = baseColor59

    public val color142: Color
        get() = baseColor142

    /**
     * Each colorN property returns baseColorN, with matching numbers throughout the object. A new
     * getter should keep that pairing, because readers look up a colour by the number in its name.
     */
    public val color1: Color
        get() = baseColor1

    public val color60: Color
        get() = baseColor60

    public val color143: Color
        get() = baseColor143

    public val color3: Color
        get() = baseColor3

    public val color61: Color
        get() = baseColor61

    public val color144: Color
        get() = baseColor144

    public val color8: Color
        get() = baseColor8

    public val color62: Color
        get() = baseColor62

    public val color145: Color
        get() = baseColor145

    public val color9: Color
        get() = baseColor9

    public val color63: Color
        get() = baseColor63

    public val color146: Color
        get() = baseColor146

    public val color10: Color
        get() = baseColor10

    public val color64: Color
        get() = baseColor64

    public val color147: Color
        get() = baseColor147

    public val color11: Color
        get() = baseColor11

    public val color66: Color
        get() = baseColor66

    public val color148: Color
        get() = baseColor148

    public val color12: Color
        get() = baseColor12

    public val color71: Color
        get() = baseColor71

    public val color217: Color
        get() = baseColor217

    public val color13: Color
        get() = baseColor13

    public val color72: Color
        get() = baseColor72

    public val color221: Color
        get() = baseColor221

    public val color14: Color
        get() = baseColor14

    public val color73: Color
        get() = baseColor73

    public val color222: Color
        get() = baseColor222

    public val color15: Color
        get() = baseColor15

    /**
     * This returns the same value as priceText(), since both read baseColor74. Editing that
     * literal changes both accessors at once.
     */
    public val color74: Color
        get() = baseColor74

    public val color228: Color
        get() = baseColor228

    public val color16: Color
        get() = baseColor16

    public val color75: Color
        get() = baseColor75

    public val color230: Color
        get() = baseColor230

    public val color17: Color
        get() = baseColor17

    public val color76: Color
        get() = baseColor76

    public val color149: Color
        get() = baseColor149

    public val color18: Color
        get() = baseColor18

    public val color77: Color
        get() = baseColor77

    public val color150: Color
        get() = baseColor150

    public val color19: Color
        get() = baseColor19

    public val color78: Color
        get() = baseColor78

    public val color157: Color
        get() = baseColor157

    public val color20: Color
        get() = baseColor20

    public val color79: Color
        get() = baseColor79

    public val color161: Color
        get() = baseColor161

    public val color21: Color
        get() = baseColor21

    public val color80: Color
        get() = baseColor80

    public val color162: Color
        get() = baseColor162

    public val color22: Color
        get() = baseColor22

    public val color81: Color
        get() = baseColor81

    public val color163: Color
        get() = baseColor163

    public val color24: Color
        get() = baseColor24

    public val color82: Color
        get() = baseColor82

    public val color165: Color
        get() = baseColor165

    public val color26: Color
        get() = baseColor26

    public val color83: Color
        get() = baseColor83

    public val color167: Color
        get() = baseColor167

    public val color27: Color
        get() = baseColor27

    public val color84: Color
        get() = baseColor84

    public val color168: Color
        get() = baseColor168

    public val color28: Color
        get() = baseColor28

    public val color85: Color
        get() = baseColor85

    public val color169: Color
        get() = baseColor169

    public val color29: Color
        get() = baseColor29

    public val color87: Color
        get() = baseColor87

    public val color171: Color
        get() = baseColor171

    public val color30: Color
        get() = baseColor30

    public val color93: Color
        get() = baseColor93

    public val color174: Color
        get() = baseColor174

    public val color31: Color
        get() = baseColor31

    public val color94: Color
        get() = baseColor94

    public val color175: Color
        get() = baseColor175

    public val color32: Color
        get() = baseColor32

    public val color95: Color
        get() = baseColor95

    public val color177: Color
        get() = baseColor177

    public val color33: Color
        get() = baseColor33

    public val color97: Color
        get() = baseColor97

    public val color178: Color
        get() = baseColor178

    /**
     * A Kotlin object has a single instance per class loader. So in practice the identity check
     * below is the path that returns true for a real match.
     */
    public override fun equals(other: Any?): Boolean {
        // This is the fast path: the same reference is equal without any further checks.
        if (this === other) return true
        // An is-check is false for null, so both null and any unrelated type return false here.
        if (other !is AlrorixBaseColors) return false
        // Any AlrorixBaseColors is equal to this one. Because there is only one, that matches the
        // constant hashCode, so hash-based collections see one key.
        return true
    }

    /**
     * The hash is a fixed constant rather than an identity hash, so it is the same on every run.
     * It has to stay consistent with equals, which treats every AlrorixBaseColors as equal.
     */
    public override fun hashCode(): Int = 1587854794

    /**
     * Printing the object or putting it into a log string shows only this fixed name, never the
     * colour values. To inspect a colour, read it through its property.
     */
    public override fun toString(): String = "AlrorixBaseColors"

    /** The backgrounds of the applicant services' card icons. */
    val beldeLiaIconBackground: Color = Color(0xFFE9DDFB)
    /**
     * Like the value above, this is a stored property with its own backing field, set when the
     * object initializes. It is not a getter over a private baseColor entry, so it sits outside
     * the numbered scheme. Its leading 0xFF byte makes it opaque, like the other entries.
     */
    val newYearIconBackground: Color = Color(0xFFDDF3E3)
}
