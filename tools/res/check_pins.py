#!/usr/bin/env python3
"""Checks that R.java (after swap_types.py) holds every id the code holds: python3 check_pins.py <R.java>"""
import os, re, sys
pub = os.path.join(os.path.dirname(__file__), '..', '..', 'src', 'main', 'res', 'values', 'public.xml')
got, cls = {}, None
for line in open(sys.argv[1]):
    m = re.search(r'public static final class (\w+)', line)
    cls = m.group(1) if m else cls
    m = re.search(r'public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+);', line)
    if m:
        got[(cls, m.group(1))] = int(m.group(2), 16)
bad = 0
for t, n in re.findall(r'<public type="(\w+)" name="(\w+)"', open(pub).read()):
    want = int(n.rsplit('_0x', 1)[1], 16) if '_0x' in n else None
    if want is not None and got.get((t, n)) != want or (t, n) not in got:
        bad += 1
        print('MISMATCH', t, n, hex(got.get((t, n), 0)))
print('%d pins checked, %d wrong' % (len(re.findall('<public ', open(pub).read())), bad))
sys.exit(1 if bad else 0)
