#!/usr/bin/env python3
"""The AARs' ColorStateListItem styleable names android:lStar, an attribute of API 31 that the API 29
framework aapt compiles against lacks (fix_aar_res.py drops it), so the generated R classes have no
ColorStateListItem_android_lStar while androidx.core's compiled code reads it (every AppCompat/Material
widget that inflates a color state list). This puts the framework attribute back into each R.java under
the folder given: the id into the sorted styleable array, the index field, the later indices moved up.
  python3 add_lstar.py gen/"""
import os, re, sys

LSTAR = 0x01010647   # android.R.attr.lStar (API 31)
ARRAY = re.compile(r'(public static final int\[\] ColorStateListItem = \{)([^}]*)(\};)')
INDEX = re.compile(r'(public static final int ColorStateListItem_\w+ = )(\d+)(;)')


def fix(path):
    s = open(path, encoding='utf-8').read()
    m = ARRAY.search(s)
    if not m or 'ColorStateListItem_android_lStar' in s:
        return
    ids = [int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+|\d+', m.group(2))]
    new = sorted(ids + [LSTAR])
    at = new.index(LSTAR)
    s = s[:m.start()] + m.group(1) + '\n            ' + ', '.join('0x%08x' % v for v in new) + '\n        ' + m.group(3) + s[m.end():]
    s = INDEX.sub(lambda i: i.group(1) + str(int(i.group(2)) + (1 if int(i.group(2)) >= at else 0)) + i.group(3), s)
    first = INDEX.search(s)
    s = s[:first.start()] + 'public static final int ColorStateListItem_android_lStar = %d;\n        ' % at + s[first.start():]
    open(path, 'w', encoding='utf-8').write(s)


for d, _, fs in os.walk(sys.argv[1]):
    for f in fs:
        if f == 'R.java':
            fix(os.path.join(d, f))
