#!/usr/bin/env python3
"""Writes placeholder resources under src/main/res for the app's R references and pins the
numeric resource ids the code holds (res/values/public.xml). Re-run after files move:
  python3 tools/res/gen_res.py            (from the project root or anywhere)
Layout files that already exist are left alone (their real content is written elsewhere)."""
import collections, colorsys, os, re, shutil, sys, zlib

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), '..', '..'))
SRC = [os.path.join(ROOT, 'src', d, 'java') for d in ('main', 'unbuilt')]
RES = os.path.join(ROOT, 'src', 'main', 'res')
FONT = '/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf'
OURS = {'com.aa.swipe.R', 'com.affinityapps.yuzu.R', 'com.aa.swipe.core.resources.R', 'com.aa.swipe.ui.R'}
# Styleable tables and a drawable table that the code does not use as resources (survey 3).
SKIP = ('app/resources/ResourceIds.java', 'app/res/ids/ResourceIds.java', 'app/res/DrawableIds.java')
MAPPER = 'com/aa/swipe/DataBinderMapperImpl.java'
# code layout name -> mapper layout name: the mapper's id is pinned under the code's name (tools/res/gen_layouts.py).
ALIASES = dict(l.rstrip('\n').split('\t') for l in open(os.path.join(os.path.dirname(os.path.abspath(__file__)),
               'layout_aliases.tsv')) if l.strip() and not l.startswith('#'))
TYPES = {0x01: 'anim', 0x03: 'array', 0x04: 'attr', 0x06: 'color', 0x07: 'dimen', 0x08: 'drawable', 0x09: 'font',
         0x0a: 'id', 0x0d: 'layout', 0x12: 'raw', 0x13: 'string', 0x14: 'style'}
RTYPES = 'anim|animator|array|attr|bool|color|dimen|drawable|font|fraction|id|integer|interpolator|layout|menu|' \
         'mipmap|navigation|plurals|raw|string|style|styleable|transition|xml'
REF = re.compile(r'(?<![\w.])((?:[A-Za-z_]\w*\.)*)R\.(%s)\.(\w+)' % RTYPES)
NUM = re.compile(r'(?<![\w.])(21[34]\d{7})(?![\w.])')
FMT_CALLS = {'getString': 1, 'stringResource': 1, 'getQuantityString': 2, 'pluralStringResource': 2}
GENERATED = {'strings', 'plurals', 'arrays', 'colors', 'dimens', 'ids', 'attrs', 'integers', 'bools', 'styles', 'public'}
DIALOG_CALL, THEME_CALL = re.compile(r'(Builder|setStyle|Dialog)\s*\('), re.compile(r'(setTheme|ContextThemeWrapper)\s*\(')


def strip_comments(s):
    out, i, n = [], 0, len(s)
    while i < n:
        c = s[i]
        if s.startswith('//', i):
            j = s.find('\n', i)
            i = n if j < 0 else j
        elif s.startswith('/*', i):
            j = s.find('*/', i + 2)
            j = n if j < 0 else j + 2
            out.append(re.sub(r'[^\n]', ' ', s[i:j]))
            i = j
        elif s.startswith('"""', i):
            j = s.find('"""', i + 3)
            j = n if j < 0 else j + 3
            out.append(s[i:j])
            i = j
        elif c in '"\'':
            j = i + 1
            while j < n and s[j] != c and s[j] != '\n':
                j += 2 if s[j] == '\\' else 1
            out.append(s[i:j + 1])
            i = j + 1
        else:
            out.append(c)
            i += 1
    return ''.join(out)


def call_around(s, pos):
    """(name, args, start, end) of the innermost call whose parentheses hold pos."""
    depth, i = 0, pos - 1
    while i >= 0:
        if s[i] == ')':
            depth += 1
        elif s[i] == '(':
            if depth == 0:
                break
            depth -= 1
        elif s[i] in ';{}' and depth == 0:
            return None
        i -= 1
    if i < 0:
        return None
    m = re.search(r'([\w.]+)\s*$', s[max(0, i - 80):i])
    args, depth, cur, j, q = [], 0, '', i + 1, None
    while j < len(s):
        c = s[j]
        if q:
            if c == '\\':
                cur += s[j:j + 2]; j += 2; continue
            q = None if c == q else q
        elif c in '"\'':
            q = c
        elif c in '([{':
            depth += 1
        elif c in ')]}':
            if depth == 0:
                break
            depth -= 1
        elif c == ',' and depth == 0:
            args.append(cur.strip()); cur = ''; j += 1; continue
        cur += c
        j += 1
    if cur.strip():
        args.append(cur.strip())
    return (m.group(1) if m else ''), args, i, j + 1


def format_args(s, pos):
    """Number of format arguments callers pass with the string at pos, or None."""
    c = call_around(s, pos)
    if not c:
        return None
    name, args, start, end = c
    base = name.split('.')[-1]
    if base not in FMT_CALLS or not args:
        return None
    if any(a.startswith('*') for a in args):
        return -1
    n = len(args) - FMT_CALLS[base]
    if n == 0 and base == 'getString':
        m = re.match(r'\s*\.format\s*\(', s[end:])
        if m:
            return len(call_around(s, end + m.end())[1])
        outer = call_around(s, start)
        if outer and outer[0].split('.')[-1] == 'format':
            return len(outer[1]) - 1 - (1 if outer[1][0].startswith(('Locale', 'java.util.Locale')) else 0)
    return n


# Drawables that Compose draws with painterResource (it reads only vectors and bitmaps, not shapes).
PAINTED = set()


def scan():
    named = collections.defaultdict(set)          # type -> names
    nums = collections.defaultdict(set)            # type -> ids
    fmts = collections.defaultdict(list)           # string/plural name -> [arg counts]
    qty_same = set()                               # plural names whose count is also the first arg
    styles, foreign, mapper = collections.defaultdict(set), collections.Counter(), None   # style -> used as
    for src in SRC:
        for d, _, fs in os.walk(src):
            for f in fs:
                if not f.endswith(('.kt', '.java')):
                    continue
                p = os.path.join(d, f)
                rel = os.path.relpath(p, src)
                raw = open(p, encoding='utf-8', errors='replace').read()
                if rel == MAPPER:
                    mapper = raw
                s = strip_comments(raw)
                imp = re.findall(r'^\s*import\s+([\w.]*\bR)\s*;?\s*$', s, re.M)
                plain_ours = not imp or imp[0] in OURS
                refs = [(m.start(), m.group(1), m.group(2), m.group(3)) for m in REF.finditer(s)]
                PAINTED.update(re.findall(r'painterResource\(\s*(?:id\s*=\s*)?R\.drawable\.(\w+)', s))
                for r, t in re.findall(r'^\s*import\s+([\w.]*\bR)\.(%s)\s*;?\s*$' % RTYPES, s, re.M):
                    if r in OURS:
                        refs += [(m.start(), '', t, m.group(1)) for m in
                                 re.finditer(r'(?<![\w.])%s\.(\w+)' % t, s)]
                for pos, q, t, name in refs:
                    if not ((q.rstrip('.') + '.R') in OURS if q else plain_ours):
                        foreign[(q or imp[0][:-1]) + 'R.' + t] += 1
                        continue
                    named[t].add(name)
                    if t == 'style':
                        styles[name] |= use(s, pos)
                    if t in ('string', 'plurals'):
                        n = format_args(s, pos)
                        if n is not None:
                            fmts[name].append(n)
                        c = call_around(s, pos)
                        if t == 'plurals' and c and len(c[1]) > 2 and \
                                c[1][1].replace('.toInt()', '') == c[1][2]:
                            qty_same.add(name)
                if rel.endswith(SKIP):
                    continue
                for m in NUM.finditer(s):
                    v = int(m.group(1))
                    t = TYPES.get((v >> 16) & 0xff) if v >> 24 == 0x7f and v != 0x7fffffff else None
                    if not t:
                        continue
                    nums[t].add(v)
                    if t == 'string':
                        n = format_args(s, m.start())
                        if n is not None:
                            fmts[v].append(n)
                    if t == 'style':
                        styles['style_0x%08x' % v] |= use(s, m.start())
    return named, nums, fmts, qty_same, styles, foreign, mapper


def use(s, pos):
    line = s[s.rfind('\n', 0, pos):pos]
    return {k for k, r in (('dialog', DIALOG_CALL), ('theme', THEME_CALL)) if r.search(line)}


def mapper_layouts(src):
    local = {int(l): int(k) for k, l in re.findall(r'LOOKUP\.put\((\d+),\s*(\d+)\)', src)}
    names = {}
    parts = re.split(r'\bcase (\d+):', src)
    for i in range(1, len(parts), 2):
        lid = int(parts[i])
        for tag in re.findall(r'"layout[\w-]*/(\w+)_0"', parts[i + 1]):
            if lid in local:
                names.setdefault(local[lid], tag)
    return names


def readable(name):
    t = re.sub(r'([a-z])([A-Z])', r'\1 \2', name).replace('_', ' ').strip()
    return t[:1].upper() + t[1:]


def esc(t):
    return t.replace('&', '&amp;').replace('<', '&lt;').replace("'", "\\'").replace('"', '\\"')


def colour(name):
    h = (zlib.crc32(name.encode()) % 360) / 360.0
    r, g, b = colorsys.hsv_to_rgb(h, 0.55, 0.85)
    return '#FF%02X%02X%02X' % (int(r * 255), int(g * 255), int(b * 255))


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write(text)


def values(path, body):
    if not body:
        return
    write(path, '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ''.join(body) + '</resources>\n')


def placeholders(n, num):
    if n is None or n <= 0:
        return ''
    return ''.join(' %%%d$%s' % (i + 1, num if i == 0 else 's') for i in range(n))


def main():
    named, nums, fmts, qty_same, style_use, foreign, mapper = scan()
    mlay = mapper_layouts(mapper) if mapper else {}
    code_name = {m: c for c, m in ALIASES.items()}
    mlay = {v: code_name.get(n, n) for v, n in mlay.items()}
    pinned = collections.defaultdict(dict)   # type -> {id: name}
    for v in sorted(nums['layout']):
        pinned['layout'][v] = mlay.get(v, 'layout_0x%08x' % v)
    for t, vs in nums.items():
        if t != 'layout':
            for v in sorted(vs):
                pinned[t][v] = '%s_0x%08x' % (t, v)
    for t in pinned:
        clash = named[t] & set(pinned[t].values()) - set(mlay.values())
        if clash:
            sys.exit('pinned names clash with R names: %s %s' % (t, sorted(clash)))
    V = os.path.join(RES, 'values')
    other = collections.defaultdict(set)   # names that values files not written here already define
    for f in sorted(os.listdir(V)) if os.path.isdir(V) else []:
        if f.endswith('.xml') and f[:-4] not in GENERATED:
            for tag, it, n in re.findall(r'<([\w-]+)(?:\s+type="(\w+)")?[^>]*?\sname="([^"]+)"', open(os.path.join(V, f)).read()):
                other[it or {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)].add(n.replace('.', '_'))
    allnames = {t: sorted((set(named[t]) | set(pinned[t].values())) - other[t]) for t in set(named) | set(pinned)}
    A = 'xmlns:android="http://schemas.android.com/apk/res/android"'

    def fmtcount(key):
        ns = [n for n in fmts.get(key, []) if n and n > 0]
        return min(ns) if ns else (1 if -1 in fmts.get(key, []) else 0)

    strings = []
    for n in allnames.get('string', []):
        if n.startswith('string_0x'):
            k = fmtcount(int(n[7:], 16))
            strings.append('  <string name="%s">%s%s</string>\n' % (n, n, placeholders(k, 's')))
        else:
            strings.append('  <string name="%s">%s%s</string>\n' % (n, esc(readable(n)), placeholders(fmtcount(n), 's')))
    values(os.path.join(V, 'strings.xml'), strings)
    plur = []
    for n in allnames.get('plurals', []):
        text = esc(readable(n)) + placeholders(fmtcount(n), 'd' if n in qty_same else 's')
        plur.append('  <plurals name="%s">\n    <item quantity="one">%s</item>\n    <item quantity="other">%s</item>\n'
                    '  </plurals>\n' % (n, text, text))
    values(os.path.join(V, 'plurals.xml'), plur)
    arr = []
    for n in allnames.get('array', []):
        if n.endswith('_colors'):
            arr.append('  <array name="%s">\n%s  </array>\n' % (n, ''.join(
                '    <item>%s</item>\n' % colour(n + str(i)) for i in range(3))))
        elif n.startswith('array_0x'):
            arr.append('  <string-array name="%s"/>\n' % n)
        else:
            k = 2 if 'source' in n else 4
            arr.append('  <string-array name="%s">\n%s  </string-array>\n' % (n, ''.join(
                '    <item>%s %d</item>\n' % (esc(readable(n)), i + 1) for i in range(k))))
    values(os.path.join(V, 'arrays.xml'), arr)
    values(os.path.join(V, 'colors.xml'), ['  <color name="%s">%s</color>\n' % (n, colour(n))
                                           for n in allnames.get('color', [])])

    def dimen(n):
        m = re.search(r'_(\d+)$', n)
        return ('%ssp' if n.startswith('text_') else '%sdp') % (m.group(1) if m else '8')
    values(os.path.join(V, 'dimens.xml'), ['  <dimen name="%s">%s</dimen>\n' % (n, dimen(n))
                                           for n in allnames.get('dimen', [])])
    values(os.path.join(V, 'ids.xml'), ['  <item type="id" name="%s"/>\n' % n for n in allnames.get('id', [])])
    # styleables that a values file not written here declares (e.g. a part's own view) stay there
    sty = {n for n in named.get('styleable', ()) if n.split('_')[0] not in other['declare-styleable']}
    arrays = {n for n in sty if '_' not in n or any(m.startswith(n + '_') for m in sty)}
    decl = {a: [] for a in arrays}
    for n in sorted(sty - arrays):
        base = max((a for a in arrays if n.startswith(a + '_')), key=len, default=n.split('_')[0])
        decl.setdefault(base, []).append(n[len(base) + 1:])
    known = set(allnames.get('attr', [])) | other['attr']
    values(os.path.join(V, 'attrs.xml'), ['  <attr name="%s" format="reference"/>\n' % n for n in allnames.get('attr', [])] + [
        '  <declare-styleable name="%s">\n%s  </declare-styleable>\n' % (a, ''.join(
            '    <attr name="%s"%s/>\n' % (x.replace('android_', 'android:', 1), '' if x in known or x.startswith('android_')
                                          else ' format="reference|color|dimension|float|integer|boolean|string"')
            for x in decl[a])) for a in sorted(decl)])
    values(os.path.join(V, 'integers.xml'), ['  <integer name="%s">0</integer>\n' % n for n in allnames.get('integer', [])])
    values(os.path.join(V, 'bools.xml'), ['  <bool name="%s">false</bool>\n' % n for n in allnames.get('bool', [])])
    styles = []
    for n in allnames.get('style', []):
        if 'dialog' in style_use[n] or re.search(r'(?i)dialog', n):
            styles.append('  <style name="%s" parent="android:Theme.Material.Light.Dialog"/>\n' % n)
        elif 'theme' in style_use[n] or re.search(r'(?i)theme', n):
            styles.append('  <style name="%s" parent="android:Theme.Material.Light.NoActionBar"/>\n' % n)
        else:
            styles.append('  <style name="%s"/>\n' % n)
    values(os.path.join(V, 'styles.xml'), styles)
    swap = {'anim': 0x00050000, 'attr': 0x00050000}   # aapt1 form; swap_types.py turns 01/04 back
    values(os.path.join(V, 'public.xml'), ['  <public type="%s" name="%s" id="0x%08x"/>\n' % (t, pinned[t][v], v ^ swap.get(t, 0))
                                           for t in sorted(pinned) for v in sorted(pinned[t])])
    for t in ('layout', 'drawable', 'anim', 'raw', 'font', 'xml', 'menu'):
        d = os.path.join(RES, t)
        for n in allnames.get(t, []):
            if t == 'layout':
                p = os.path.join(d, n + '.xml')
                if not os.path.exists(p):
                    tag = ' android:tag="layout/%s_0"' % ALIASES.get(n, n) if n in mlay.values() else ''
                    write(p, '<?xml version="1.0" encoding="utf-8"?>\n<FrameLayout %s android:layout_width="match_parent"'
                             ' android:layout_height="match_parent"%s/>\n' % (A, tag))
            elif t == 'drawable' and n in PAINTED:
                write(os.path.join(d, n + '.xml'), '<?xml version="1.0" encoding="utf-8"?>\n<vector %s android:width="24dp"'
                      ' android:height="24dp" android:viewportWidth="24" android:viewportHeight="24">\n'
                      '  <path android:fillColor="%s" android:pathData="M0,0h24v24h-24z"/>\n</vector>\n' % (A, colour(n)))
            elif t == 'drawable' and os.path.exists(os.path.join(d, n + '.xml')) and \
                    '<vector' in open(os.path.join(d, n + '.xml')).read():
                pass   # a vector given by hand (painted by Compose through a variable) stays
            elif t == 'drawable':
                p = os.path.join(d, n + '.xml')   # a size given by hand (views that need an intrinsic size) stays
                size = ''.join(re.findall(r'  <size [^>]*/>\n', open(p).read())) if os.path.exists(p) else ''
                write(p, '<?xml version="1.0" encoding="utf-8"?>\n<shape %s>\n'
                      '  <solid android:color="%s"/>\n%s</shape>\n' % (A, colour(n), size))
            elif t == 'anim':
                a = '0.0" android:toAlpha="1.0' if 'fade_in' in n else '1.0" android:toAlpha="0.0' if 'fade_out' in n \
                    else '1.0" android:toAlpha="1.0'
                write(os.path.join(d, n + '.xml'), '<?xml version="1.0" encoding="utf-8"?>\n<alpha %s android:duration='
                      '"200" android:fromAlpha="%s"/>\n' % (A, a))
            elif t == 'raw':
                if 'video' in n:
                    write(os.path.join(d, n + '.mp4'), '')
                elif 'notification' in n:
                    write(os.path.join(d, n + '.ogg'), '')
                else:
                    write(os.path.join(d, n + '.json'), '{"v":"5.7.0","fr":30,"ip":0,"op":1,"w":1,"h":1,"layers":[]}\n')
            elif t == 'font':
                os.makedirs(d, exist_ok=True)
                shutil.copyfile(FONT, os.path.join(d, n + '.ttf'))
            elif t == 'xml':
                write(os.path.join(d, n + '.xml'), '<?xml version="1.0" encoding="utf-8"?>\n<defaultsMap/>\n')
            elif t == 'menu':
                write(os.path.join(d, n + '.xml'), '<?xml version="1.0" encoding="utf-8"?>\n<menu %s/>\n' % A)
    for t in sorted(allnames):
        print('%-10s %4d names, %4d pinned' % (t, len(allnames[t]), len(pinned.get(t, {}))))
    for t in {'transition', 'animator', 'interpolator', 'mipmap', 'navigation', 'fraction'} & set(named):
        print('NOT WRITTEN: R.%s %s' % (t, sorted(named[t])))
    print('skipped library R refs:', dict(foreign))
    odd = {k: v for k, v in fmts.items() if len({x for x in v if x}) > 1 or -1 in v}
    if odd:
        print('format arg counts differ between callers:', odd)


if __name__ == '__main__':
    main()
