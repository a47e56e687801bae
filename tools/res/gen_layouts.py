#!/usr/bin/env python3
"""Writes the layout of each data-binding class in the post-processed form its binding reads:
the root tagged layout[-qualifier]/<name>_0, each other slot of mapBindings(..., n, sIncludes,
sViewsWithIds) a view of the type the binding casts it to, found by id where sViewsWithIds names the
slot (numeric ids by their pinned name id_0x7f0a...), else tagged binding_<slot>; included layouts as
<include> children of the slot setIncludes names. Layout names and root tags come from the tag switch
of com/aa/swipe/DataBinderMapperImpl.java; the binding classes from com/elvodex/databinding (built or
waiting). Usage: tools/res/gen_layouts.py [--dry]. Also writes the tag/layout/class table that
src/test/java/com/elvodex/databinding/BindingLayoutsTest walks. Overwrites src/main/res/layout*/<name>.xml of the
mapped layouts only; running it twice gives the same files."""
import glob
import os
import re
import sys

TOP = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
RES = os.path.join(TOP, 'src/main/res')
SRC = [os.path.join(TOP, d, 'com/elvodex/databinding') for d in ('src/main/java', 'src/unbuilt/java')]
MAPPER = [os.path.join(TOP, d, 'com/aa/swipe/DataBinderMapperImpl.java') for d in ('src/main/java', 'src/unbuilt/java')]
A = 'xmlns:android="http://schemas.android.com/apk/res/android"'
FRAMEWORK = {'android.view.View', 'android.view.ViewStub', 'android.webkit.WebView', 'android.view.SurfaceView',
             'android.view.TextureView'}
# Views that take one direct child only: several slots under such a root go into a plain LinearLayout.
ONE_CHILD = ('ScrollView', 'NestedScrollView', 'HorizontalScrollView', 'CardView', 'MaterialCardView')
# code layout name -> mapper layout name (see layout_aliases.tsv): such a layout's file takes the code's name.
ALIASES = dict(l.rstrip('\n').split('\t') for l in open(os.path.join(os.path.dirname(os.path.abspath(__file__)),
               'layout_aliases.tsv')) if l.strip() and not l.startswith('#'))
FILE_NAME = {m: c for c, m in ALIASES.items()}
# Layouts finished by hand past what the binding reads (e.g. an included binding bound on a slot view):
# not overwritten.
KEEP = {'activity_signin', 'item_portals', 'activity_swly_carousel', 'fragment_note_rate_card', 'item_note_package'}
COMMENT = re.compile(r'//[^\n]*|/\*.*?\*/', re.S)


def strip(text):
    out, pos = [], 0
    for m in re.finditer(r'"(?:\\.|[^"\\])*"|//[^\n]*|/\*.*?\*/', text, re.S):
        out.append(text[pos:m.start()])
        out.append(m.group(0) if m.group(0).startswith('"') else ' ')
        pos = m.end()
    out.append(text[pos:])
    return ''.join(out)


def mapper_tags():
    """tag -> binding class simple name"""
    src = next((open(p).read() for p in MAPPER if os.path.exists(p)), '')
    return {t: c for t, c in re.findall(r'"(layout[\w-]*/\w+_0)"\.equals\(tag\)\)\s*\{\s*return new (\w+)\(', src)}


def pinned_ids():
    pub = open(os.path.join(RES, 'values/public.xml')).read()
    return {int(v, 16): n for n, v in re.findall(r'<public type="id" name="(\w+)" id="(0x[0-9a-f]+)"/>', pub)}


def read_class(path):
    text = strip(open(path, encoding='utf-8').read())
    imports = {i.rsplit('.', 1)[-1]: i for i in re.findall(r'^import ([\w.]+);', text, re.M)}
    m = re.search(r'\bmapBindings\s*\(\s*\w+\s*,\s*\w+\s*,\s*(\d+)\s*,', text)
    if not m:
        return None
    n = int(m.group(1))
    types = {}
    for t, i in re.findall(r'\(\s*((?:[a-z]\w*\.)*[A-Z][\w]*)\s*\)\s*\w+\[(\d+)\]', text):
        types.setdefault(int(i), t)
    ids = {}
    for key, i in re.findall(r'\w+\.put\(\s*(R\.id\.\w+|\d+|0x[0-9a-fA-F]+)\s*,\s*(\d+)\s*\)', text):
        ids[int(i)] = key
    includes = {}
    for m in re.finditer(r'\w+\.setIncludes\(\s*(\d+)\s*,\s*new String\[\]\s*\{([^}]*)\}\s*,\s*new int\[\]\s*\{([^}]*)\}', text):
        names = re.findall(r'"(\w+)"', m.group(2))
        slots = [int(s) for s in re.findall(r'\d+', m.group(3))]
        includes[int(m.group(1))] = list(zip(names, slots))
    # slots bound as a view binding's root (X.bind((View) bindings[n])): that binding's views go inside
    view_bindings = {int(i): c for c, i in re.findall(
        r'(\w+)\.bind\(\s*\(\s*(?:android\.view\.)?View\s*\)\s*bindings\[(\d+)\]\s*\)', text)}
    return {'n': n, 'types': types, 'ids': ids, 'includes': includes, 'imports': imports, 'view_bindings': view_bindings}


def read_view_binding(name):
    """root type and [(child type, numeric id)] of a ViewBinding's bind(rootView)"""
    path = next((os.path.join(d, name + '.java') for d in SRC if os.path.exists(os.path.join(d, name + '.java'))), None)
    if not path:
        return None
    text = strip(open(path, encoding='utf-8').read())
    imports = {i.rsplit('.', 1)[-1]: i for i in re.findall(r'^import ([\w.]+);', text, re.M)}
    root = re.search(r'new\s+' + name + r'\(\s*\(\s*([\w.]+)\s*\)\s*rootView', text)
    kids = re.findall(r'\(\s*([\w.]+)\s*\)\s*ViewBindings\.findChildViewById\(\s*rootView\s*,\s*(\d+)\s*\)', text)
    return (root.group(1) if root else 'FrameLayout'), [(t, int(i)) for t, i in kids], imports


def element(t, imports):
    if '.' in t:
        full = t
    elif t in imports:
        full = imports[t]
    else:
        full = 'android.widget.' + t if t not in ('View', 'ViewStub') else 'android.view.' + t
    if full.startswith('android.widget.') or full in FRAMEWORK:
        return full.rsplit('.', 1)[-1]
    return full


def id_attr(key, ids_by_value):
    if key.startswith('R.id.'):
        return '@+id/' + key[5:]
    v = int(key, 0)
    return '@id/' + ids_by_value.get(v, 'id_0x%08x' % v)


def layout_xml(tag, info, ids_by_value, included_slots):
    name = tag.split('/', 1)[1][:-2]
    types, imports = info['types'], info['imports']
    lines = ['<?xml version="1.0" encoding="utf-8"?>']
    root = element(types.get(0, 'FrameLayout'), imports)
    children = []
    inc_parent = {s: p for p, lst in info['includes'].items() for _, s in lst}
    for i in range(1, info['n']):
        if i in included_slots or i in inc_parent:
            continue
        children.append(i)

    def view(i, indent, extra=''):
        vb = read_view_binding(info.get('view_bindings', {}).get(i, '')) if i in info.get('view_bindings', {}) else None
        el = element(vb[0] if vb else types.get(i, 'View'), vb[2] if vb else imports)
        attrs = ['android:layout_width="wrap_content"', 'android:layout_height="wrap_content"']
        if i in info['ids']:
            attrs.append('android:id="%s"' % id_attr(info['ids'][i], ids_by_value))
        else:
            attrs.append('android:tag="binding_%d"' % i)
        if el.endswith('.Guideline'):
            attrs.append('android:orientation="horizontal"')
        inner = includes(i, indent + '  ')
        if vb:
            inner += ['%s  <%s android:layout_width="wrap_content" android:layout_height="wrap_content" android:id="%s"/>'
                      % (indent, element(t, vb[2]), id_attr(str(v), ids_by_value)) for t, v in vb[1]]
        if inner:
            return ['%s<%s %s>' % (indent, el, ' '.join(attrs))] + inner + ['%s</%s>' % (indent, el)]
        return ['%s<%s %s/>' % (indent, el, ' '.join(attrs))]

    def includes(parent, indent):
        out = []
        for incl, slot in info['includes'].get(parent, []):
            attr = ' android:id="%s"' % id_attr(info['ids'][slot], ids_by_value) if slot in info['ids'] else ''
            out.append('%s<include layout="@layout/%s"%s/>' % (indent, FILE_NAME.get(incl, incl), attr))
        return out

    body = []
    for i in children:
        body += view(i, '    ' if root.endswith(ONE_CHILD) else '  ')
    body += includes(0, '    ' if root.endswith(ONE_CHILD) else '  ')
    if root.endswith(ONE_CHILD) and len(body) > 1:
        body = ['  <LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content"'
                ' android:orientation="vertical">'] + body + ['  </LinearLayout>']
    attrs = '%s android:layout_width="match_parent" android:layout_height="match_parent" android:tag="%s"' % (A, tag)
    if 0 in info['ids']:
        attrs += ' android:id="%s"' % id_attr(info['ids'][0], ids_by_value)
    if root.endswith('LinearLayout') or root == 'RadioGroup':
        attrs += ' android:orientation="vertical"'
    if body:
        lines += ['<%s %s>' % (root, attrs)] + body + ['</%s>' % root]
    else:
        lines.append('<%s %s/>' % (root, attrs))
    return '\n'.join(lines) + '\n'


def main():
    dry = '--dry' in sys.argv
    tags = mapper_tags()
    classes = {}
    for d in SRC:
        for p in glob.glob(os.path.join(d, '*.java')):
            classes.setdefault(os.path.basename(p)[:-5], p)
    ids_by_value = pinned_ids()
    written = skipped = 0
    for tag, cls in sorted(tags.items()):
        path = classes.get(cls)
        info = read_class(path) if path else None
        folder, name = tag[:-2].split('/', 1)
        if info is None:
            print('no binding class read for %s (%s)' % (tag, cls))
            skipped += 1
            info = {'n': 1, 'types': {}, 'ids': {}, 'includes': {}, 'imports': {}}
            if name not in FILE_NAME:
                continue
        if name in KEEP:
            continue
        text = layout_xml(tag, info, ids_by_value, set())
        out = os.path.join(RES, folder, FILE_NAME.get(name, name) + '.xml')
        old = os.path.join(RES, folder, name + '.xml')
        if name in FILE_NAME and os.path.exists(old) and not dry:
            os.remove(old)
        if not dry:
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'w') as f:
                f.write(text)
        written += 1
    # the tag -> binding class table the layout test walks (it checks each class that is built)
    table = os.path.join(TOP, 'src/test/resources/com/elvodex/databinding/layouts.tsv')
    if not dry:
        os.makedirs(os.path.dirname(table), exist_ok=True)
        with open(table, 'w') as f:
            f.write(''.join('%s\t%s\t%s\n' % (t, FILE_NAME.get(t[:-2].split('/', 1)[1], t[:-2].split('/', 1)[1]), c)
                            for t, c in sorted(tags.items()) if t.startswith('layout/')))
    print('layouts written: %d, skipped: %d' % (written, skipped))
    view_binding_layouts(ids_by_value, set(t[:-2].split('/', 1)[1] for t in tags), dry)


# A plain view binding (implements ViewBinding, inflates R.layout.<name>, finds its views by R.id names) gets its layout
# in the same form: the getRoot() type as root, each view it looks up as a child with its id. A layout file that exists
# without VB_MARK (written by hand, or a mapper layout) is left alone.
VB_MARK = '<!-- the layout of a view binding, written by tools/res/gen_layouts.py -->'
VB_STEP = re.compile(r'(\w+)\s*=\s*R\.id\.(\w+)\s*;|([\w.]+)\s+\w+\s*=\s*(?:\(\s*([\w.]+)\s*\)\s*)?'
                     r'ViewBindings\.findChildViewById\(\s*\w+\s*,\s*(?:R\.id\.(\w+)|(\w+))\s*\)')


def view_binding_layouts(ids_by_value, mapped, dry):
    written = 0
    for path in sorted(glob.glob(os.path.join(TOP, 'src/main/java/**/*.java'), recursive=True)):
        text = strip(open(path, encoding='utf-8').read())
        layout = re.search(r'\binflate\(\s*R\.layout\.(\w+)', text)
        root = re.search(r'public\s+([\w.]+)\s+getRoot\s*\(', text)
        if 'implements ViewBinding' not in text or not layout or not root or layout.group(1) in mapped | KEEP:
            continue
        out = os.path.join(RES, 'layout', layout.group(1) + '.xml')
        if os.path.exists(out) and VB_MARK not in open(out).read():
            continue
        info = {'types': {0: root.group(1)}, 'ids': {}, 'includes': {},
                'imports': {i.rsplit('.', 1)[-1]: i for i in re.findall(r'^import ([\w.]+);', text, re.M)}}
        var_ids = {}
        for var, name, declared, cast, direct, via in VB_STEP.findall(text):
            if var:
                var_ids[var] = name
                continue
            name = direct or var_ids.get(via)
            if name and 'R.id.' + name not in info['ids'].values():
                i = len(info['ids']) + 1
                info['types'][i], info['ids'][i] = cast or declared, 'R.id.' + name
        info['n'] = len(info['ids']) + 1
        tag = 'layout/%s_0' % layout.group(1)
        xml = layout_xml(tag, info, ids_by_value, set()).replace(' android:tag="%s"' % tag, '')
        if not dry:
            with open(out, 'w') as f:
                f.write(xml.replace('\n', '\n' + VB_MARK + '\n', 1))
        written += 1
    print('view binding layouts written: %d' % written)


if __name__ == '__main__':
    main()
