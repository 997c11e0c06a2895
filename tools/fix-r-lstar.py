#!/usr/bin/env python3
"""Puts android:lStar (API 31, unknown to aapt v1's framework, so fix-aar-res.py drops it) back into the
generated R.java files: AndroidX core reads R.styleable.ColorStateListItem_android_lStar when it inflates a
colour state list, and the framework that Robolectric runs (API 35) knows the attribute. The id is put
after the framework's other attributes of ColorStateListItem, and the indexes after it move up by one."""
import os, re, sys

LSTAR = '0x01010647'
for root, _, names in os.walk(sys.argv[1]):
    for n in names:
        if n != 'R.java':
            continue
        p = os.path.join(root, n)
        s = open(p, encoding='utf-8').read()
        m = re.search(r'(public static final int\[\] ColorStateListItem = \{\s*)([^}]*)\}', s)
        if not m or 'ColorStateListItem_android_lStar' in s:
            continue
        ids = [i.strip() for i in m.group(2).split(',') if i.strip()]
        at = sum(1 for i in ids if i.startswith('0x0101'))
        ids.insert(at, LSTAR)
        s = s[:m.start(2)] + ', '.join(ids) + '\n        ' + s[m.end(2):]

        def shift(k):
            v = int(k.group(2))
            return k.group(1) + str(v + 1 if v >= at else v) + ';'
        s = re.sub(r'(public static final int ColorStateListItem_\w+ = )(\d+);', shift, s)
        s = s.replace('public static final int[] ColorStateListItem = {',
                      'public static final int ColorStateListItem_android_lStar = %d;\n        public static final int[] ColorStateListItem = {' % at, 1)
        open(p, 'w', encoding='utf-8').write(s)
