/*
 * Gathers integer resource references in public static fields of one holder class, so other code
 * can read them by field name. Most fields are set to an integer literal equal to the digits in
 * their name. The rest copy an entry of the generated R class: mostly drawables, plus one
 * dimension and one view id. There are no methods and no instance state, and every value is
 * assigned by the static initializer, which runs in declaration order the first time the class is
 * used. None of the fields is final, so readers fetch the current value at run time, and any code
 * can overwrite one for every reader.
 */
package app.res;

import ru.hh.android.R;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but every member is static and an instance would carry nothing. The
 * numeric run is split by the first block of named drawables, resumes after it and runs until the
 * second named block near the end; this split has no effect on any value.
 */
public final class ResourceIds {
  /**
   * Each ID_ field is initialized to the same integer as the digits after its prefix; for example,
   * ID_2131230881 holds 2131230881. Changing one value without renaming the field breaks the match
   * between name and number that the whole run keeps. Because the field is not final, it is not a
   * constant variable, so javac does not copy the number into the bytecode of readers; they load
   * this field each time they run.
   */
  public static int ID_2131230881 = 2131230881;

  public static int ID_2131230937 = 2131230937;

  public static int ID_2131231072 = 2131231072;

  public static int ID_2131231130 = 2131231130;

  public static int ID_2131231240 = 2131231240;

  public static int ID_2131231292 = 2131231292;

  public static int ID_2131231345 = 2131231345;

  /**
   * Last numeric field before the named block; the run resumes with ID_2131231702 below. No
   * initializer in this class reads another field, so the named fields between could be moved
   * without changing any value.
   */
  public static int ID_2131231476 = 2131231476;

  /** The marks of a paid service package's options: included, left out. */
  /** The resume profile's photo placeholder, its add-photo action and its wizard steps' marks: blocked, empty. */
  public static int placeholderPhoto = R.drawable.resume_profile_photo_placeholder;

  /**
   * Reads R.drawable.mentor_list_filter_icon while this class initializes, so it holds whatever id
   * the build assigned to that drawable. Reading any static field of ResourceIds, even a numeric
   * one, runs the whole initializer, including these reads of R.
   */
  public static int filterIcon = R.drawable.mentor_list_filter_icon;

  /** A chat's resume row without a photo. */
  public static int defaultAvatar = R.drawable.profile_avatar_placeholder;

  /**
   * Reads resume_profile_add_photo, a drawable separate from the placeholder above it, so each of
   * the two images can be replaced without touching the other field.
   */
  public static int addPhotoIcon = R.drawable.resume_profile_add_photo;

  /**
   * blockedStepIcon and emptyStepIcon read two separate drawables, resume_profile_step_blocked and
   * resume_profile_step_empty. A step's mark is therefore decided by which of the two fields the
   * caller reads.
   */
  public static int blockedStepIcon = R.drawable.resume_profile_step_blocked;

  public static int emptyStepIcon = R.drawable.resume_profile_step_empty;

  /**
   * includedIcon and excludedIcon read two drawables of the applicant_service_landing group, one
   * per state. Nothing here links the two, so a caller that picks between them decides which
   * applies.
   */
  public static int includedIcon = R.drawable.applicant_service_landing_included;

  public static int excludedIcon = R.drawable.applicant_service_landing_excluded;

  /**
   * The numeric run picks up again here. As above the named block, each value is a literal equal
   * to its name's digits and depends on no other field, so the order of these declarations does
   * not affect any value.
   */
  public static int ID_2131231702 = 2131231702;

  public static int ID_2131231756 = 2131231756;

  public static int ID_2131231817 = 2131231817;

  public static int ID_2131232004 = 2131232004;

  public static int ID_2131232088 = 2131232088;

  public static int ID_2131232141 = 2131232141;

  public static int ID_2131232222 = 2131232222;

  /**
   * From here on, the values rise within each group of roughly fifteen fields and then drop back
   * at the start of the next group. The fields are not sorted overall, so a value has to be found
   * by its name, not by its position in the run.
   */
  public static int ID_2131230882 = 2131230882;

  public static int ID_2131230938 = 2131230938;

  public static int ID_2131231073 = 2131231073;

  public static int ID_2131231150 = 2131231150;

  public static int ID_2131231241 = 2131231241;

  public static int ID_2131231293 = 2131231293;

  public static int ID_2131231346 = 2131231346;

  public static int ID_2131231477 = 2131231477;

  public static int ID_2131231703 = 2131231703;

  public static int ID_2131231757 = 2131231757;

  public static int ID_2131231818 = 2131231818;

  public static int ID_2131232005 = 2131232005;

  public static int ID_2131232089 = 2131232089;

  public static int ID_2131232142 = 2131232142;

  public static int ID_2131232223 = 2131232223;

  public static int ID_2131230883 = 2131230883;

  public static int ID_2131230939 = 2131230939;

  public static int ID_2131231077 = 2131231077;

  public static int ID_2131231151 = 2131231151;

  public static int ID_2131231242 = 2131231242;

  public static int ID_2131231294 = 2131231294;

  public static int ID_2131231347 = 2131231347;

  public static int ID_2131231478 = 2131231478;

  public static int ID_2131231704 = 2131231704;

  public static int ID_2131231758 = 2131231758;

  public static int ID_2131231819 = 2131231819;

  public static int ID_2131232006 = 2131232006;

  public static int ID_2131232090 = 2131232090;

  public static int ID_2131232143 = 2131232143;

  public static int ID_2131232224 = 2131232224;

  public static int ID_2131230884 = 2131230884;

  public static int ID_2131230940 = 2131230940;

  public static int ID_2131231078 = 2131231078;

  public static int ID_2131231152 = 2131231152;

  public static int ID_2131231243 = 2131231243;

  public static int ID_2131231295 = 2131231295;

  public static int ID_2131231348 = 2131231348;

  public static int ID_2131231479 = 2131231479;

  public static int ID_2131231705 = 2131231705;

  public static int ID_2131231760 = 2131231760;

  public static int ID_2131231820 = 2131231820;

  public static int ID_2131232007 = 2131232007;

  public static int ID_2131232091 = 2131232091;

  public static int ID_2131232144 = 2131232144;

  public static int ID_2131232225 = 2131232225;

  public static int ID_2131230885 = 2131230885;

  public static int ID_2131230941 = 2131230941;

  public static int ID_2131231079 = 2131231079;

  public static int ID_2131231153 = 2131231153;

  public static int ID_2131231244 = 2131231244;

  public static int ID_2131231296 = 2131231296;

  public static int ID_2131231349 = 2131231349;

  public static int ID_2131231480 = 2131231480;

  public static int ID_2131231706 = 2131231706;

  public static int ID_2131231761 = 2131231761;

  public static int ID_2131231821 = 2131231821;

  public static int ID_2131232008 = 2131232008;

  public static int ID_2131232092 = 2131232092;

  public static int ID_2131232145 = 2131232145;

  public static int ID_2131232226 = 2131232226;

  public static int ID_2131230886 = 2131230886;

  public static int ID_2131230942 = 2131230942;

  public static int ID_2131231080 = 2131231080;

  public static int ID_2131231154 = 2131231154;

  public static int ID_2131231245 = 2131231245;

  public static int ID_2131231297 = 2131231297;

  public static int ID_2131231350 = 2131231350;

  public static int ID_2131231481 = 2131231481;

  public static int ID_2131231707 = 2131231707;

  public static int ID_2131231762 = 2131231762;

  public static int ID_2131231822 = 2131231822;

  public static int ID_2131232009 = 2131232009;

  public static int ID_2131232093 = 2131232093;

  public static int ID_2131232146 = 2131232146;

  public static int ID_2131232227 = 2131232227;

  /**
   * This group's second field, ID_2131231015, is far above the second field of the groups before
   * it. The groups are therefore not built by adding a fixed step to the previous group; each
   * value stands on its own.
   */
  public static int ID_2131230887 = 2131230887;

  public static int ID_2131231015 = 2131231015;

  public static int ID_2131231081 = 2131231081;

  public static int ID_2131231155 = 2131231155;

  public static int ID_2131231246 = 2131231246;

  public static int ID_2131231298 = 2131231298;

  public static int ID_2131231351 = 2131231351;

  public static int ID_2131231482 = 2131231482;

  public static int ID_2131231708 = 2131231708;

  public static int ID_2131231763 = 2131231763;

  public static int ID_2131231833 = 2131231833;

  public static int ID_2131232010 = 2131232010;

  public static int ID_2131232094 = 2131232094;

  public static int ID_2131232147 = 2131232147;

  public static int ID_2131232228 = 2131232228;

  public static int ID_2131230888 = 2131230888;

  public static int ID_2131231016 = 2131231016;

  public static int ID_2131231082 = 2131231082;

  public static int ID_2131231159 = 2131231159;

  public static int ID_2131231247 = 2131231247;

  public static int ID_2131231299 = 2131231299;

  public static int ID_2131231352 = 2131231352;

  public static int ID_2131231483 = 2131231483;

  public static int ID_2131231709 = 2131231709;

  public static int ID_2131231764 = 2131231764;

  public static int ID_2131231834 = 2131231834;

  public static int ID_2131232011 = 2131232011;

  public static int ID_2131232095 = 2131232095;

  public static int ID_2131232148 = 2131232148;

  public static int ID_2131232229 = 2131232229;

  public static int ID_2131230889 = 2131230889;

  public static int ID_2131231017 = 2131231017;

  public static int ID_2131231083 = 2131231083;

  public static int ID_2131231160 = 2131231160;

  public static int ID_2131231248 = 2131231248;

  public static int ID_2131231300 = 2131231300;

  public static int ID_2131231353 = 2131231353;

  public static int ID_2131231486 = 2131231486;

  public static int ID_2131231710 = 2131231710;

  public static int ID_2131231765 = 2131231765;

  public static int ID_2131231835 = 2131231835;

  public static int ID_2131232012 = 2131232012;

  public static int ID_2131232096 = 2131232096;

  public static int ID_2131232149 = 2131232149;

  public static int ID_2131232230 = 2131232230;

  public static int ID_2131230890 = 2131230890;

  public static int ID_2131231018 = 2131231018;

  public static int ID_2131231084 = 2131231084;

  public static int ID_2131231161 = 2131231161;

  public static int ID_2131231249 = 2131231249;

  public static int ID_2131231301 = 2131231301;

  public static int ID_2131231433 = 2131231433;

  public static int ID_2131231487 = 2131231487;

  public static int ID_2131231711 = 2131231711;

  public static int ID_2131231766 = 2131231766;

  public static int ID_2131231836 = 2131231836;

  public static int ID_2131232013 = 2131232013;

  public static int ID_2131232097 = 2131232097;

  public static int ID_2131232152 = 2131232152;

  public static int ID_2131232231 = 2131232231;

  public static int ID_2131230891 = 2131230891;

  public static int ID_2131231019 = 2131231019;

  public static int ID_2131231085 = 2131231085;

  public static int ID_2131231162 = 2131231162;

  public static int ID_2131231250 = 2131231250;

  public static int ID_2131231302 = 2131231302;

  public static int ID_2131231434 = 2131231434;

  public static int ID_2131231489 = 2131231489;

  public static int ID_2131231712 = 2131231712;

  public static int ID_2131231767 = 2131231767;

  public static int ID_2131231837 = 2131231837;

  public static int ID_2131232014 = 2131232014;

  public static int ID_2131232098 = 2131232098;

  public static int ID_2131232153 = 2131232153;

  public static int ID_2131232232 = 2131232232;

  public static int ID_2131230892 = 2131230892;

  public static int ID_2131231020 = 2131231020;

  public static int ID_2131231086 = 2131231086;

  public static int ID_2131231163 = 2131231163;

  public static int ID_2131231251 = 2131231251;

  public static int ID_2131231303 = 2131231303;

  public static int ID_2131231435 = 2131231435;

  public static int ID_2131231490 = 2131231490;

  public static int ID_2131231713 = 2131231713;

  public static int ID_2131231768 = 2131231768;

  public static int ID_2131231838 = 2131231838;

  public static int ID_2131232015 = 2131232015;

  public static int ID_2131232099 = 2131232099;

  public static int ID_2131232154 = 2131232154;

  public static int ID_2131232233 = 2131232233;

  public static int ID_2131230893 = 2131230893;

  public static int ID_2131231021 = 2131231021;

  public static int ID_2131231087 = 2131231087;

  public static int ID_2131231164 = 2131231164;

  public static int ID_2131231252 = 2131231252;

  public static int ID_2131231304 = 2131231304;

  public static int ID_2131231436 = 2131231436;

  public static int ID_2131231491 = 2131231491;

  public static int ID_2131231714 = 2131231714;

  public static int ID_2131231769 = 2131231769;

  public static int ID_2131231839 = 2131231839;

  public static int ID_2131232016 = 2131232016;

  public static int ID_2131232100 = 2131232100;

  public static int ID_2131232155 = 2131232155;

  public static int ID_2131232236 = 2131232236;

  public static int ID_2131230894 = 2131230894;

  public static int ID_2131231022 = 2131231022;

  public static int ID_2131231088 = 2131231088;

  public static int ID_2131231165 = 2131231165;

  public static int ID_2131231253 = 2131231253;

  public static int ID_2131231305 = 2131231305;

  public static int ID_2131231437 = 2131231437;

  public static int ID_2131231492 = 2131231492;

  public static int ID_2131231715 = 2131231715;

  public static int ID_2131231770 = 2131231770;

  public static int ID_2131231840 = 2131231840;

  public static int ID_2131232017 = 2131232017;

  public static int ID_2131232101 = 2131232101;

  public static int ID_2131232156 = 2131232156;

  public static int ID_2131232237 = 2131232237;

  public static int ID_2131230895 = 2131230895;

  public static int ID_2131231031 = 2131231031;

  public static int ID_2131231090 = 2131231090;

  public static int ID_2131231166 = 2131231166;

  public static int ID_2131231254 = 2131231254;

  public static int ID_2131231306 = 2131231306;

  public static int ID_2131231438 = 2131231438;

  public static int ID_2131231493 = 2131231493;

  public static int ID_2131231716 = 2131231716;

  public static int ID_2131231771 = 2131231771;

  public static int ID_2131231841 = 2131231841;

  public static int ID_2131232018 = 2131232018;

  public static int ID_2131232102 = 2131232102;

  public static int ID_2131232157 = 2131232157;

  public static int ID_2131232238 = 2131232238;

  public static int ID_2131230896 = 2131230896;

  public static int ID_2131231032 = 2131231032;

  public static int ID_2131231091 = 2131231091;

  public static int ID_2131231167 = 2131231167;

  public static int ID_2131231255 = 2131231255;

  public static int ID_2131231307 = 2131231307;

  public static int ID_2131231439 = 2131231439;

  public static int ID_2131231494 = 2131231494;

  public static int ID_2131231717 = 2131231717;

  public static int ID_2131231772 = 2131231772;

  public static int ID_2131231842 = 2131231842;

  public static int ID_2131232019 = 2131232019;

  public static int ID_2131232103 = 2131232103;

  public static int ID_2131232158 = 2131232158;

  public static int ID_2131232239 = 2131232239;

  public static int ID_2131230897 = 2131230897;

  public static int ID_2131231033 = 2131231033;

  public static int ID_2131231092 = 2131231092;

  public static int ID_2131231168 = 2131231168;

  public static int ID_2131231256 = 2131231256;

  public static int ID_2131231308 = 2131231308;

  public static int ID_2131231440 = 2131231440;

  public static int ID_2131231495 = 2131231495;

  public static int ID_2131231718 = 2131231718;

  public static int ID_2131231773 = 2131231773;

  public static int ID_2131231843 = 2131231843;

  public static int ID_2131232020 = 2131232020;

  public static int ID_2131232104 = 2131232104;

  public static int ID_2131232159 = 2131232159;

  public static int ID_2131232240 = 2131232240;

  public static int ID_2131230898 = 2131230898;

  public static int ID_2131231034 = 2131231034;

  public static int ID_2131231093 = 2131231093;

  public static int ID_2131231169 = 2131231169;

  public static int ID_2131231257 = 2131231257;

  public static int ID_2131231309 = 2131231309;

  public static int ID_2131231441 = 2131231441;

  public static int ID_2131231496 = 2131231496;

  public static int ID_2131231719 = 2131231719;

  public static int ID_2131231774 = 2131231774;

  public static int ID_2131231844 = 2131231844;

  public static int ID_2131232021 = 2131232021;

  public static int ID_2131232105 = 2131232105;

  public static int ID_2131232160 = 2131232160;

  public static int ID_2131232241 = 2131232241;

  public static int ID_2131230899 = 2131230899;

  public static int ID_2131231035 = 2131231035;

  public static int ID_2131231094 = 2131231094;

  public static int ID_2131231170 = 2131231170;

  public static int ID_2131231258 = 2131231258;

  public static int ID_2131231310 = 2131231310;

  public static int ID_2131231442 = 2131231442;

  public static int ID_2131231497 = 2131231497;

  public static int ID_2131231720 = 2131231720;

  public static int ID_2131231775 = 2131231775;

  public static int ID_2131231845 = 2131231845;

  public static int ID_2131232022 = 2131232022;

  public static int ID_2131232106 = 2131232106;

  public static int ID_2131232161 = 2131232161;

  public static int ID_2131232242 = 2131232242;

  public static int ID_2131230900 = 2131230900;

  public static int ID_2131231036 = 2131231036;

  public static int ID_2131231095 = 2131231095;

  public static int ID_2131231171 = 2131231171;

  public static int ID_2131231259 = 2131231259;

  public static int ID_2131231311 = 2131231311;

  public static int ID_2131231443 = 2131231443;

  public static int ID_2131231498 = 2131231498;

  public static int ID_2131231721 = 2131231721;

  public static int ID_2131231776 = 2131231776;

  public static int ID_2131231846 = 2131231846;

  public static int ID_2131232023 = 2131232023;

  public static int ID_2131232107 = 2131232107;

  public static int ID_2131232162 = 2131232162;

  public static int ID_2131232243 = 2131232243;

  public static int ID_2131230901 = 2131230901;

  public static int ID_2131231037 = 2131231037;

  public static int ID_2131231096 = 2131231096;

  public static int ID_2131231172 = 2131231172;

  public static int ID_2131231260 = 2131231260;

  public static int ID_2131231312 = 2131231312;

  public static int ID_2131231444 = 2131231444;

  public static int ID_2131231499 = 2131231499;

  public static int ID_2131231722 = 2131231722;

  public static int ID_2131231777 = 2131231777;

  public static int ID_2131231847 = 2131231847;

  public static int ID_2131232024 = 2131232024;

  public static int ID_2131232108 = 2131232108;

  public static int ID_2131232163 = 2131232163;

  public static int ID_2131232244 = 2131232244;

  public static int ID_2131230902 = 2131230902;

  public static int ID_2131231038 = 2131231038;

  public static int ID_2131231097 = 2131231097;

  public static int ID_2131231173 = 2131231173;

  public static int ID_2131231261 = 2131231261;

  public static int ID_2131231313 = 2131231313;

  public static int ID_2131231445 = 2131231445;

  public static int ID_2131231500 = 2131231500;

  public static int ID_2131231723 = 2131231723;

  public static int ID_2131231778 = 2131231778;

  public static int ID_2131231848 = 2131231848;

  public static int ID_2131232025 = 2131232025;

  public static int ID_2131232109 = 2131232109;

  public static int ID_2131232164 = 2131232164;

  public static int ID_2131232245 = 2131232245;

  public static int ID_2131230903 = 2131230903;

  public static int ID_2131231039 = 2131231039;

  public static int ID_2131231098 = 2131231098;

  public static int ID_2131231174 = 2131231174;

  public static int ID_2131231262 = 2131231262;

  public static int ID_2131231314 = 2131231314;

  public static int ID_2131231446 = 2131231446;

  public static int ID_2131231501 = 2131231501;

  public static int ID_2131231724 = 2131231724;

  public static int ID_2131231779 = 2131231779;

  public static int ID_2131231849 = 2131231849;

  public static int ID_2131232026 = 2131232026;

  public static int ID_2131232110 = 2131232110;

  public static int ID_2131232165 = 2131232165;

  public static int ID_2131232246 = 2131232246;

  public static int ID_2131230904 = 2131230904;

  public static int ID_2131231040 = 2131231040;

  public static int ID_2131231099 = 2131231099;

  public static int ID_2131231175 = 2131231175;

  public static int ID_2131231263 = 2131231263;

  public static int ID_2131231315 = 2131231315;

  public static int ID_2131231447 = 2131231447;

  public static int ID_2131231502 = 2131231502;

  public static int ID_2131231726 = 2131231726;

  public static int ID_2131231780 = 2131231780;

  public static int ID_2131231850 = 2131231850;

  public static int ID_2131232027 = 2131232027;

  public static int ID_2131232111 = 2131232111;

  public static int ID_2131232166 = 2131232166;

  public static int ID_2131232247 = 2131232247;

  public static int ID_2131230905 = 2131230905;

  public static int ID_2131231042 = 2131231042;

  public static int ID_2131231100 = 2131231100;

  public static int ID_2131231205 = 2131231205;

  public static int ID_2131231264 = 2131231264;

  public static int ID_2131231316 = 2131231316;

  public static int ID_2131231448 = 2131231448;

  public static int ID_2131231503 = 2131231503;

  public static int ID_2131231727 = 2131231727;

  public static int ID_2131231781 = 2131231781;

  public static int ID_2131231851 = 2131231851;

  public static int ID_2131232028 = 2131232028;

  public static int ID_2131232112 = 2131232112;

  public static int ID_2131232167 = 2131232167;

  public static int ID_2131232248 = 2131232248;

  public static int ID_2131230906 = 2131230906;

  public static int ID_2131231043 = 2131231043;

  public static int ID_2131231101 = 2131231101;

  public static int ID_2131231206 = 2131231206;

  public static int ID_2131231265 = 2131231265;

  public static int ID_2131231317 = 2131231317;

  public static int ID_2131231449 = 2131231449;

  public static int ID_2131231504 = 2131231504;

  public static int ID_2131231728 = 2131231728;

  public static int ID_2131231782 = 2131231782;

  public static int ID_2131231852 = 2131231852;

  public static int ID_2131232029 = 2131232029;

  public static int ID_2131232113 = 2131232113;

  public static int ID_2131232168 = 2131232168;

  public static int ID_2131232249 = 2131232249;

  /**
   * This group begins with ID_2131230854, lower than the first value of any group above it. The
   * groups are not laid out in numeric order, so a new field can be placed anywhere in the run
   * without shifting or changing the others.
   */
  public static int ID_2131230854 = 2131230854;

  public static int ID_2131230907 = 2131230907;

  public static int ID_2131231044 = 2131231044;

  public static int ID_2131231102 = 2131231102;

  public static int ID_2131231207 = 2131231207;

  public static int ID_2131231266 = 2131231266;

  public static int ID_2131231318 = 2131231318;

  public static int ID_2131231450 = 2131231450;

  public static int ID_2131231505 = 2131231505;

  public static int ID_2131231729 = 2131231729;

  public static int ID_2131231783 = 2131231783;

  public static int ID_2131231853 = 2131231853;

  public static int ID_2131232030 = 2131232030;

  public static int ID_2131232114 = 2131232114;

  public static int ID_2131232169 = 2131232169;

  public static int ID_2131232250 = 2131232250;

  public static int ID_2131230855 = 2131230855;

  public static int ID_2131230908 = 2131230908;

  public static int ID_2131231045 = 2131231045;

  public static int ID_2131231103 = 2131231103;

  public static int ID_2131231208 = 2131231208;

  public static int ID_2131231267 = 2131231267;

  public static int ID_2131231319 = 2131231319;

  public static int ID_2131231451 = 2131231451;

  public static int ID_2131231506 = 2131231506;

  public static int ID_2131231730 = 2131231730;

  public static int ID_2131231784 = 2131231784;

  public static int ID_2131231854 = 2131231854;

  public static int ID_2131232031 = 2131232031;

  public static int ID_2131232115 = 2131232115;

  public static int ID_2131232174 = 2131232174;

  public static int ID_2131232251 = 2131232251;

  public static int ID_2131230856 = 2131230856;

  public static int ID_2131230909 = 2131230909;

  public static int ID_2131231046 = 2131231046;

  public static int ID_2131231104 = 2131231104;

  public static int ID_2131231209 = 2131231209;

  public static int ID_2131231268 = 2131231268;

  public static int ID_2131231320 = 2131231320;

  public static int ID_2131231452 = 2131231452;

  public static int ID_2131231507 = 2131231507;

  public static int ID_2131231731 = 2131231731;

  public static int ID_2131231785 = 2131231785;

  public static int ID_2131231855 = 2131231855;

  public static int ID_2131232032 = 2131232032;

  public static int ID_2131232116 = 2131232116;

  public static int ID_2131232175 = 2131232175;

  public static int ID_2131232252 = 2131232252;

  public static int ID_2131230857 = 2131230857;

  public static int ID_2131230910 = 2131230910;

  public static int ID_2131231047 = 2131231047;

  public static int ID_2131231105 = 2131231105;

  public static int ID_2131231210 = 2131231210;

  public static int ID_2131231269 = 2131231269;

  public static int ID_2131231321 = 2131231321;

  public static int ID_2131231453 = 2131231453;

  public static int ID_2131231508 = 2131231508;

  public static int ID_2131231732 = 2131231732;

  public static int ID_2131231786 = 2131231786;

  public static int ID_2131231856 = 2131231856;

  public static int ID_2131232033 = 2131232033;

  public static int ID_2131232117 = 2131232117;

  public static int ID_2131232176 = 2131232176;

  public static int ID_2131232254 = 2131232254;

  public static int ID_2131230858 = 2131230858;

  public static int ID_2131230911 = 2131230911;

  public static int ID_2131231048 = 2131231048;

  public static int ID_2131231106 = 2131231106;

  public static int ID_2131231211 = 2131231211;

  public static int ID_2131231270 = 2131231270;

  public static int ID_2131231322 = 2131231322;

  public static int ID_2131231454 = 2131231454;

  public static int ID_2131231509 = 2131231509;

  public static int ID_2131231733 = 2131231733;

  public static int ID_2131231787 = 2131231787;

  public static int ID_2131231981 = 2131231981;

  public static int ID_2131232034 = 2131232034;

  public static int ID_2131232118 = 2131232118;

  public static int ID_2131232177 = 2131232177;

  public static int ID_2131232255 = 2131232255;

  public static int ID_2131230859 = 2131230859;

  public static int ID_2131230912 = 2131230912;

  public static int ID_2131231049 = 2131231049;

  public static int ID_2131231107 = 2131231107;

  public static int ID_2131231212 = 2131231212;

  public static int ID_2131231271 = 2131231271;

  public static int ID_2131231323 = 2131231323;

  public static int ID_2131231455 = 2131231455;

  public static int ID_2131231510 = 2131231510;

  public static int ID_2131231734 = 2131231734;

  public static int ID_2131231788 = 2131231788;

  public static int ID_2131231982 = 2131231982;

  public static int ID_2131232035 = 2131232035;

  public static int ID_2131232119 = 2131232119;

  public static int ID_2131232178 = 2131232178;

  public static int ID_2131232258 = 2131232258;

  public static int ID_2131230860 = 2131230860;

  public static int ID_2131230913 = 2131230913;

  public static int ID_2131231050 = 2131231050;

  public static int ID_2131231108 = 2131231108;

  public static int ID_2131231213 = 2131231213;

  public static int ID_2131231272 = 2131231272;

  public static int ID_2131231324 = 2131231324;

  public static int ID_2131231456 = 2131231456;

  public static int ID_2131231543 = 2131231543;

  public static int ID_2131231735 = 2131231735;

  public static int ID_2131231789 = 2131231789;

  public static int ID_2131231983 = 2131231983;

  public static int ID_2131232037 = 2131232037;

  public static int ID_2131232120 = 2131232120;

  public static int ID_2131232179 = 2131232179;

  public static int ID_2131232259 = 2131232259;

  public static int ID_2131230861 = 2131230861;

  public static int ID_2131230914 = 2131230914;

  public static int ID_2131231051 = 2131231051;

  public static int ID_2131231109 = 2131231109;

  public static int ID_2131231214 = 2131231214;

  public static int ID_2131231273 = 2131231273;

  public static int ID_2131231325 = 2131231325;

  public static int ID_2131231457 = 2131231457;

  public static int ID_2131231544 = 2131231544;

  public static int ID_2131231736 = 2131231736;

  public static int ID_2131231790 = 2131231790;

  public static int ID_2131231984 = 2131231984;

  public static int ID_2131232038 = 2131232038;

  public static int ID_2131232121 = 2131232121;

  public static int ID_2131232180 = 2131232180;

  public static int ID_2131232260 = 2131232260;

  public static int ID_2131230862 = 2131230862;

  public static int ID_2131230915 = 2131230915;

  public static int ID_2131231052 = 2131231052;

  public static int ID_2131231110 = 2131231110;

  public static int ID_2131231215 = 2131231215;

  public static int ID_2131231274 = 2131231274;

  public static int ID_2131231326 = 2131231326;

  public static int ID_2131231458 = 2131231458;

  public static int ID_2131231569 = 2131231569;

  public static int ID_2131231737 = 2131231737;

  public static int ID_2131231799 = 2131231799;

  public static int ID_2131231985 = 2131231985;

  public static int ID_2131232056 = 2131232056;

  public static int ID_2131232122 = 2131232122;

  public static int ID_2131232181 = 2131232181;

  public static int ID_2131232261 = 2131232261;

  /**
   * Mid-run field like the rest. Its literal is read as an int, and every value in this run fits
   * comfortably within the positive int range, so no initializer here overflows.
   */
  public static int ID_2131230863 = 2131230863;

  public static int ID_2131230916 = 2131230916;

  public static int ID_2131231053 = 2131231053;

  public static int ID_2131231111 = 2131231111;

  public static int ID_2131231216 = 2131231216;

  public static int ID_2131231275 = 2131231275;

  public static int ID_2131231327 = 2131231327;

  public static int ID_2131231459 = 2131231459;

  public static int ID_2131231570 = 2131231570;

  public static int ID_2131231738 = 2131231738;

  public static int ID_2131231800 = 2131231800;

  public static int ID_2131231986 = 2131231986;

  public static int ID_2131232057 = 2131232057;

  public static int ID_2131232123 = 2131232123;

  public static int ID_2131232182 = 2131232182;

  public static int ID_2131232262 = 2131232262;

  public static int ID_2131230864 = 2131230864;

  public static int ID_2131230917 = 2131230917;

  public static int ID_2131231054 = 2131231054;

  public static int ID_2131231112 = 2131231112;

  public static int ID_2131231217 = 2131231217;

  public static int ID_2131231276 = 2131231276;

  public static int ID_2131231328 = 2131231328;

  public static int ID_2131231460 = 2131231460;

  public static int ID_2131231613 = 2131231613;

  public static int ID_2131231739 = 2131231739;

  public static int ID_2131231801 = 2131231801;

  public static int ID_2131231987 = 2131231987;

  public static int ID_2131232058 = 2131232058;

  public static int ID_2131232124 = 2131232124;

  public static int ID_2131232183 = 2131232183;

  public static int ID_2131232263 = 2131232263;

  public static int ID_2131230866 = 2131230866;

  public static int ID_2131230918 = 2131230918;

  public static int ID_2131231055 = 2131231055;

  public static int ID_2131231113 = 2131231113;

  public static int ID_2131231218 = 2131231218;

  public static int ID_2131231277 = 2131231277;

  public static int ID_2131231329 = 2131231329;

  public static int ID_2131231461 = 2131231461;

  public static int ID_2131231614 = 2131231614;

  public static int ID_2131231740 = 2131231740;

  public static int ID_2131231802 = 2131231802;

  public static int ID_2131231988 = 2131231988;

  public static int ID_2131232061 = 2131232061;

  public static int ID_2131232125 = 2131232125;

  public static int ID_2131232184 = 2131232184;

  public static int ID_2131232264 = 2131232264;

  public static int ID_2131230867 = 2131230867;

  public static int ID_2131230919 = 2131230919;

  public static int ID_2131231056 = 2131231056;

  public static int ID_2131231114 = 2131231114;

  public static int ID_2131231219 = 2131231219;

  public static int ID_2131231278 = 2131231278;

  public static int ID_2131231330 = 2131231330;

  public static int ID_2131231462 = 2131231462;

  public static int ID_2131231683 = 2131231683;

  public static int ID_2131231741 = 2131231741;

  public static int ID_2131231803 = 2131231803;

  public static int ID_2131231990 = 2131231990;

  public static int ID_2131232062 = 2131232062;

  public static int ID_2131232126 = 2131232126;

  public static int ID_2131232185 = 2131232185;

  public static int ID_2131232265 = 2131232265;

  public static int ID_2131230868 = 2131230868;

  public static int ID_2131230923 = 2131230923;

  public static int ID_2131231057 = 2131231057;

  public static int ID_2131231115 = 2131231115;

  public static int ID_2131231220 = 2131231220;

  public static int ID_2131231279 = 2131231279;

  public static int ID_2131231331 = 2131231331;

  public static int ID_2131231463 = 2131231463;

  public static int ID_2131231684 = 2131231684;

  public static int ID_2131231742 = 2131231742;

  public static int ID_2131231804 = 2131231804;

  public static int ID_2131231991 = 2131231991;

  public static int ID_2131232063 = 2131232063;

  public static int ID_2131232127 = 2131232127;

  public static int ID_2131232186 = 2131232186;

  public static int ID_2131232266 = 2131232266;

  public static int ID_2131230869 = 2131230869;

  public static int ID_2131230924 = 2131230924;

  public static int ID_2131231058 = 2131231058;

  public static int ID_2131231116 = 2131231116;

  public static int ID_2131231221 = 2131231221;

  public static int ID_2131231280 = 2131231280;

  public static int ID_2131231332 = 2131231332;

  public static int ID_2131231464 = 2131231464;

  public static int ID_2131231690 = 2131231690;

  public static int ID_2131231743 = 2131231743;

  public static int ID_2131231805 = 2131231805;

  public static int ID_2131231992 = 2131231992;

  public static int ID_2131232064 = 2131232064;

  public static int ID_2131232128 = 2131232128;

  public static int ID_2131232187 = 2131232187;

  public static int ID_2131232267 = 2131232267;

  public static int ID_2131230870 = 2131230870;

  public static int ID_2131230925 = 2131230925;

  public static int ID_2131231059 = 2131231059;

  public static int ID_2131231117 = 2131231117;

  public static int ID_2131231222 = 2131231222;

  public static int ID_2131231281 = 2131231281;

  public static int ID_2131231333 = 2131231333;

  public static int ID_2131231465 = 2131231465;

  public static int ID_2131231691 = 2131231691;

  public static int ID_2131231745 = 2131231745;

  public static int ID_2131231806 = 2131231806;

  public static int ID_2131231993 = 2131231993;

  public static int ID_2131232065 = 2131232065;

  public static int ID_2131232129 = 2131232129;

  public static int ID_2131232188 = 2131232188;

  public static int ID_2131232268 = 2131232268;

  public static int ID_2131230871 = 2131230871;

  public static int ID_2131230926 = 2131230926;

  public static int ID_2131231060 = 2131231060;

  public static int ID_2131231118 = 2131231118;

  public static int ID_2131231228 = 2131231228;

  public static int ID_2131231282 = 2131231282;

  public static int ID_2131231334 = 2131231334;

  public static int ID_2131231466 = 2131231466;

  public static int ID_2131231692 = 2131231692;

  public static int ID_2131231746 = 2131231746;

  public static int ID_2131231807 = 2131231807;

  public static int ID_2131231994 = 2131231994;

  public static int ID_2131232066 = 2131232066;

  public static int ID_2131232130 = 2131232130;

  public static int ID_2131232189 = 2131232189;

  public static int ID_2131232269 = 2131232269;

  public static int ID_2131230872 = 2131230872;

  public static int ID_2131230927 = 2131230927;

  public static int ID_2131231061 = 2131231061;

  public static int ID_2131231119 = 2131231119;

  public static int ID_2131231229 = 2131231229;

  public static int ID_2131231283 = 2131231283;

  public static int ID_2131231335 = 2131231335;

  public static int ID_2131231467 = 2131231467;

  public static int ID_2131231693 = 2131231693;

  public static int ID_2131231747 = 2131231747;

  public static int ID_2131231808 = 2131231808;

  public static int ID_2131231995 = 2131231995;

  public static int ID_2131232067 = 2131232067;

  public static int ID_2131232131 = 2131232131;

  public static int ID_2131232190 = 2131232190;

  public static int ID_2131232270 = 2131232270;

  public static int ID_2131230873 = 2131230873;

  public static int ID_2131230928 = 2131230928;

  public static int ID_2131231062 = 2131231062;

  public static int ID_2131231120 = 2131231120;

  public static int ID_2131231230 = 2131231230;

  public static int ID_2131231284 = 2131231284;

  public static int ID_2131231337 = 2131231337;

  public static int ID_2131231468 = 2131231468;

  public static int ID_2131231694 = 2131231694;

  public static int ID_2131231748 = 2131231748;

  public static int ID_2131231809 = 2131231809;

  public static int ID_2131231996 = 2131231996;

  public static int ID_2131232068 = 2131232068;

  public static int ID_2131232132 = 2131232132;

  public static int ID_2131232191 = 2131232191;

  public static int ID_2131232271 = 2131232271;

  public static int ID_2131230874 = 2131230874;

  public static int ID_2131230929 = 2131230929;

  public static int ID_2131231063 = 2131231063;

  public static int ID_2131231123 = 2131231123;

  public static int ID_2131231231 = 2131231231;

  public static int ID_2131231285 = 2131231285;

  public static int ID_2131231338 = 2131231338;

  public static int ID_2131231469 = 2131231469;

  public static int ID_2131231695 = 2131231695;

  public static int ID_2131231749 = 2131231749;

  public static int ID_2131231810 = 2131231810;

  public static int ID_2131231997 = 2131231997;

  public static int ID_2131232069 = 2131232069;

  public static int ID_2131232133 = 2131232133;

  public static int ID_2131232192 = 2131232192;

  /**
   * The groups from here to the end of the run stop at values below those of most earlier groups,
   * the lowest last value being ID_2131232192 just above. The run still keeps no overall numeric
   * order.
   */
  public static int ID_2131230875 = 2131230875;

  public static int ID_2131230930 = 2131230930;

  public static int ID_2131231064 = 2131231064;

  public static int ID_2131231124 = 2131231124;

  public static int ID_2131231232 = 2131231232;

  public static int ID_2131231286 = 2131231286;

  public static int ID_2131231339 = 2131231339;

  public static int ID_2131231470 = 2131231470;

  public static int ID_2131231696 = 2131231696;

  public static int ID_2131231750 = 2131231750;

  public static int ID_2131231811 = 2131231811;

  public static int ID_2131231998 = 2131231998;

  public static int ID_2131232070 = 2131232070;

  public static int ID_2131232134 = 2131232134;

  public static int ID_2131232193 = 2131232193;

  public static int ID_2131230876 = 2131230876;

  public static int ID_2131230932 = 2131230932;

  public static int ID_2131231065 = 2131231065;

  public static int ID_2131231125 = 2131231125;

  public static int ID_2131231233 = 2131231233;

  public static int ID_2131231287 = 2131231287;

  public static int ID_2131231340 = 2131231340;

  public static int ID_2131231471 = 2131231471;

  public static int ID_2131231697 = 2131231697;

  public static int ID_2131231751 = 2131231751;

  public static int ID_2131231812 = 2131231812;

  public static int ID_2131231999 = 2131231999;

  public static int ID_2131232071 = 2131232071;

  public static int ID_2131232135 = 2131232135;

  public static int ID_2131232194 = 2131232194;

  public static int ID_2131230877 = 2131230877;

  public static int ID_2131230933 = 2131230933;

  public static int ID_2131231066 = 2131231066;

  public static int ID_2131231126 = 2131231126;

  public static int ID_2131231234 = 2131231234;

  public static int ID_2131231288 = 2131231288;

  public static int ID_2131231341 = 2131231341;

  public static int ID_2131231472 = 2131231472;

  public static int ID_2131231698 = 2131231698;

  public static int ID_2131231752 = 2131231752;

  public static int ID_2131231813 = 2131231813;

  public static int ID_2131232000 = 2131232000;

  public static int ID_2131232072 = 2131232072;

  public static int ID_2131232136 = 2131232136;

  public static int ID_2131232195 = 2131232195;

  public static int ID_2131230878 = 2131230878;

  public static int ID_2131230934 = 2131230934;

  public static int ID_2131231069 = 2131231069;

  public static int ID_2131231127 = 2131231127;

  public static int ID_2131231235 = 2131231235;

  public static int ID_2131231289 = 2131231289;

  public static int ID_2131231342 = 2131231342;

  public static int ID_2131231473 = 2131231473;

  public static int ID_2131231699 = 2131231699;

  public static int ID_2131231753 = 2131231753;

  public static int ID_2131231814 = 2131231814;

  public static int ID_2131232001 = 2131232001;

  public static int ID_2131232085 = 2131232085;

  public static int ID_2131232138 = 2131232138;

  public static int ID_2131232217 = 2131232217;

  public static int ID_2131230879 = 2131230879;

  public static int ID_2131230935 = 2131230935;

  public static int ID_2131231070 = 2131231070;

  public static int ID_2131231128 = 2131231128;

  public static int ID_2131231238 = 2131231238;

  public static int ID_2131231290 = 2131231290;

  public static int ID_2131231343 = 2131231343;

  public static int ID_2131231474 = 2131231474;

  public static int ID_2131231700 = 2131231700;

  public static int ID_2131231754 = 2131231754;

  public static int ID_2131231815 = 2131231815;

  public static int ID_2131232002 = 2131232002;

  public static int ID_2131232086 = 2131232086;

  public static int ID_2131232139 = 2131232139;

  public static int ID_2131232218 = 2131232218;

  public static int ID_2131230880 = 2131230880;

  public static int ID_2131230936 = 2131230936;

  public static int ID_2131231071 = 2131231071;

  public static int ID_2131231129 = 2131231129;

  public static int ID_2131231239 = 2131231239;

  public static int ID_2131231291 = 2131231291;

  public static int ID_2131231344 = 2131231344;

  public static int ID_2131231475 = 2131231475;

  public static int ID_2131231701 = 2131231701;

  public static int ID_2131231755 = 2131231755;

  public static int ID_2131231816 = 2131231816;

  public static int ID_2131232003 = 2131232003;

  public static int ID_2131232087 = 2131232087;

  public static int ID_2131232140 = 2131232140;

  /**
   * Last field of the numeric run and the end of its final ascending group. Every field after this
   * reads an entry of R instead of holding a literal.
   */
  public static int ID_2131232219 = 2131232219;

  /**
   * Icons the code names rather than numbers: each points at its drawable by name.
   */
  public static int partTimeIcon = R.drawable.part_time_icon;

  /**
   * Like partTimeIcon, this copies its R entry when the class initializes. A field's name need not
   * match its resource's name, so when tracing where an image comes from, search for the resource
   * named in the initializer.
   */
  public static int articlesIcon = R.drawable.articles_icon;

  /**
   * aboutIcon through settingsIcon are eight consecutive fields, all reading drawables whose names
   * start with advanced_menu_icon_. Each reads its own drawable, so changing one image affects
   * only the field that reads it.
   */
  public static int aboutIcon = R.drawable.advanced_menu_icon_about;

  public static int helpIcon = R.drawable.advanced_menu_icon_help;

  public static int appVacanciesIcon = R.drawable.advanced_menu_icon_app_vacancies;

  /**
   * tordeZoIcon reads advanced_menu_icon_services, so its field name and drawable name share
   * nothing. Search for either name when tracing this icon.
   */
  public static int tordeZoIcon = R.drawable.advanced_menu_icon_services;

  /**
   * Reads advanced_menu_icon_company_reviews; the drawable name has no counterpart to the my
   * prefix in the field name.
   */
  public static int myCompanyReviewsIcon = R.drawable.advanced_menu_icon_company_reviews;

  public static int notificationsIcon = R.drawable.advanced_menu_icon_notifications;

  public static int signInIcon = R.drawable.advanced_menu_icon_sign_in;

  public static int settingsIcon = R.drawable.advanced_menu_icon_settings;

  public static int vacanciesNearbyIcon = R.drawable.vacancies_nearby_icon;

  public static int resumeBlockedIcon = R.drawable.resume_blocked_icon;

  /**
   * evaluationListIcon, rateUpIcon and rateDownIcon all read drawables named evaluation_; the up
   * and down marks are two separate images, not one image flipped.
   */
  public static int evaluationListIcon = R.drawable.evaluation_list_icon;

  public static int rateUpIcon = R.drawable.evaluation_rate_up_icon;

  public static int rateDownIcon = R.drawable.evaluation_rate_down_icon;

  public static int employersRatingIcon = R.drawable.employers_rating_icon;

  public static int resumeFirstCreateIcon = R.drawable.resume_first_create_icon;

  public static int resumeUpIcon = R.drawable.resume_up_icon;

  public static int bubbleRoundDoubleIcon = R.drawable.bubble_round_double_icon;

  public static int lastSearchIcon = R.drawable.last_search_icon;

  public static int teldaRexGrowthIcon = R.drawable.telda_rex_growth_icon;

  /**
   * navigationBack here and icBack further down both read R.drawable.alrorix_icon_back, so the two
   * fields start out equal. Neither is final, so assigning one later leaves the other holding the
   * original id.
   */
  public static int navigationBack = R.drawable.alrorix_icon_back;

  /**
   * swipeActionIcon, editIcon and trailingIcon read drawables of the alrorix_icon_ set named
   * blacklist, change_resume and chevron_right. Those names differ from the field names, so search
   * by the drawable name to find other uses of the same image.
   */
  public static int swipeActionIcon = R.drawable.alrorix_icon_blacklist;

  public static int editIcon = R.drawable.alrorix_icon_change_resume;

  public static int trailingIcon = R.drawable.alrorix_icon_chevron_right;

  /**
   * The four chat fields keep the drawable's own snake_case name, unlike the camelCase fields
   * around them. Each reads the drawable of the same name: resend, edit, copy and delete.
   */
  public static int ic_chat_resend = R.drawable.ic_chat_resend;

  public static int ic_chat_edit = R.drawable.ic_chat_edit;

  public static int ic_chat_copy = R.drawable.ic_chat_copy;

  public static int ic_chat_delete = R.drawable.ic_chat_delete;

  /**
   * Unlike its neighbours, this reads R.dimen, a dimension resource, not a drawable. Its int must
   * be resolved through a dimension lookup such as Resources.getDimensionPixelSize, not a drawable
   * lookup. The field name differs from applicant_service_order_sheet_margin, the resource it
   * reads.
   */
  public static int subtitleSheetMargin = R.dimen.applicant_service_order_sheet_margin;

  /** What a benefit of the employer shows until its picture has loaded. */
  public static int benefit_placeholder_icon = R.drawable.benefit_placeholder_icon;

  /** The vacancy toolbar's icons: back, favorites, sharing, the subscription started and ended. */
  public static int icBack = R.drawable.alrorix_icon_back;

  /**
   * icFavorite reads vacancy_card_favorite_icon, a drawable from the vacancy_card group rather
   * than the vacancy_toolbar group that the subscribe fields use.
   */
  public static int icFavorite = R.drawable.vacancy_card_favorite_icon;

  public static int icShare = R.drawable.alrorix_icon_share;

  /**
   * icSubscribe and icUnsubscribe read two separate drawables, vacancy_toolbar_subscribe and
   * vacancy_toolbar_unsubscribe, one per subscription state. Toggling the state means switching
   * which field is read.
   */
  public static int icSubscribe = R.drawable.vacancy_toolbar_subscribe;

  public static int icUnsubscribe = R.drawable.vacancy_toolbar_unsubscribe;

  /** The negotiation card skeleton's header icon: the card's more actions. */
  public static int cardHeaderIcon = R.drawable.alrorix_icon_more;

  /** The additional education section's add action, the last row of its list. */
  public static int profileBuilderAddTextId = R.id.profile_builder_add_text;

  /** The skills verification quiz's result: passed, failed, and the marks of a skill by its rank, or without one. */
  public static int quizSuccessIcon = R.drawable.quiz_result_success_icon;

  /**
   * quizSuccessIcon and quizFailedIcon read separate drawables, quiz_result_success_icon and
   * quiz_result_failed_icon, one for each quiz result.
   */
  public static int quizFailedIcon = R.drawable.quiz_result_failed_icon;

  /**
   * The four skill fields split into skillNoRankIcon, for a skill without a rank, and three rank
   * marks declared in rising order: base, medium and advanced. Each reads its own drawable, so a
   * further rank would need its own field here.
   */
  public static int skillNoRankIcon = R.drawable.skill_no_rank_icon;

  public static int skillRankBaseIcon = R.drawable.skill_rank_base_icon;

  public static int skillRankMediumIcon = R.drawable.skill_rank_medium_icon;

  public static int skillRankAdvancedIcon = R.drawable.skill_rank_advanced_icon;
}
