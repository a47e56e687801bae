#!/usr/bin/env python3
"""aapt (v1) insists that attr is type 0x01, while the ids the code holds have anim at 0x01 and attr
at 0x04. public.xml therefore pins anim and attr with those two type bytes exchanged, and this
script exchanges them back in aapt's outputs: the -F resource apk (resources.arsc and every
compiled XML) and the generated text files (R.java under -J, R.txt).
  python3 swap_types.py res.apk gen/       (each argument: an apk, a text file or a folder)"""
import os, shutil, struct, sys, tempfile, zipfile

A, B = 0x01, 0x04
REF_TYPES = (0x01, 0x02, 0x07, 0x08)   # reference, attribute, dynamic reference, dynamic attribute


def sid(v):
    if v >> 24 == 0x7f and (v >> 16) & 0xff in (A, B):
        return v & 0xff00ffff | ((B if (v >> 16) & 0xff == A else A) << 16)
    return v


def value(buf, off):       # Res_value at off: size u16, res0 u8, dataType u8, data u32
    if buf[off + 3] in REF_TYPES:
        struct.pack_into('<I', buf, off + 4, sid(struct.unpack_from('<I', buf, off + 4)[0]))


def chunks(buf, start, end):
    while start < end:
        typ, hsize, size = struct.unpack_from('<HHI', buf, start)
        yield start, typ, hsize, size
        start += size


def type_chunk(buf, off, hsize, size):
    count, entries_start = struct.unpack_from('<II', buf, off + 12)
    for i in range(count):
        eo = struct.unpack_from('<I', buf, off + hsize + 4 * i)[0]
        if eo == 0xffffffff:
            continue
        e = off + entries_start + eo
        esize, flags = struct.unpack_from('<HH', buf, e)
        if flags & 1:       # map entry: parent, count, then (name, Res_value) pairs
            struct.pack_into('<I', buf, e + 8, sid(struct.unpack_from('<I', buf, e + 8)[0]))
            n = struct.unpack_from('<I', buf, e + 12)[0]
            m = e + esize
            for _ in range(n):
                struct.pack_into('<I', buf, m, sid(struct.unpack_from('<I', buf, m)[0]))
                value(buf, m + 4)
                m += 12
        else:
            value(buf, e + esize)


def arsc(data):
    buf = bytearray(data)
    hsize = struct.unpack_from('<H', buf, 2)[0]
    for off, typ, ph, psize in chunks(buf, hsize, len(buf)):
        if typ != 0x0200 or struct.unpack_from('<I', buf, off + 8)[0] != 0x7f:
            continue
        type_strings = off + struct.unpack_from('<I', buf, off + 268)[0]
        o = type_strings + struct.unpack_from('<H', buf, type_strings + 2)[0]
        sa, sb = o + 4 * (A - 1), o + 4 * (B - 1)
        buf[sa:sa + 4], buf[sb:sb + 4] = buf[sb:sb + 4], buf[sa:sa + 4]
        kids = list(chunks(buf, off + ph, off + psize))
        head, body = [k for k in kids if k[1] == 0x0001], [k for k in kids if k[1] != 0x0001]
        for c, t, h, s in body:
            if t in (0x0201, 0x0202):
                tid = buf[c + 8]
                buf[c + 8] = B if tid == A else A if tid == B else tid
            if t == 0x0201:
                type_chunk(buf, c, h, s)
        order = sorted(body, key=lambda k: buf[k[0] + 8] if k[1] in (0x0201, 0x0202) else 0x100)
        new = b''.join(bytes(buf[c:c + s]) for c, _, _, s in head + order)
        buf[off + ph:off + psize] = new
    return bytes(buf)


def axml(data):
    buf = bytearray(data)
    for off, typ, h, size in chunks(buf, 8, len(buf)):
        if typ == 0x0180:
            for p in range(off + h, off + size, 4):
                struct.pack_into('<I', buf, p, sid(struct.unpack_from('<I', buf, p)[0]))
        elif typ == 0x0102:
            ext = off + h
            astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(acount):
                value(buf, ext + astart + i * asize + 12)
        elif typ == 0x0104:
            value(buf, off + h + 4)
    return bytes(buf)


def apk(path):
    fd, tmp = tempfile.mkstemp(suffix='.apk', dir=os.path.dirname(os.path.abspath(path)))
    os.close(fd)
    with zipfile.ZipFile(path) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename == 'resources.arsc':
                data = arsc(data)
            elif info.filename.endswith('.xml') and data[:4] == b'\x03\x00\x08\x00':
                data = axml(data)
            zout.writestr(info, data)
    shutil.move(tmp, path)


def text(path):
    import re
    s = open(path, encoding='latin-1').read()
    t = re.sub(r'(?<!\w)0x7f0([14])([0-9a-fA-F]{4})\b', lambda m: '0x7f0%s%s' % ('4' if m.group(1) == '1' else '1', m.group(2)), s)
    if t != s:
        open(path, 'w', encoding='latin-1').write(t)


for arg in sys.argv[1:]:
    if os.path.isdir(arg):
        for d, _, fs in os.walk(arg):
            for f in fs:
                if f.endswith(('.java', '.txt')):
                    text(os.path.join(d, f))
    elif arg.endswith(('.apk', '.ap_')):
        apk(arg)
    else:
        text(arg)
