#!/usr/bin/env python3
"""Writes the layout of each data-binding class in the post-processed form its binding reads:
the root tagged layout[-qualifier]/<name>_0, each other slot of mapBindings(..., n, sIncludes,
sViewsWithIds) a view of the type the binding casts it to, found by id where sViewsWithIds names the
slot (numeric ids by their pinned name id_0x7f0a...), else tagged binding_<slot>; included layouts as
<include> children of the slot setIncludes names. Layout names and root tags come from the tag switch
of com/aa/swipe/DataBinderMapperImpl.java; the binding classes from com/elvodex/databinding (built or
waiting). Usage: tools/res/gen_layouts.py [--dry]. Also writes the tag/layout/class table that
src/test/java/com/elvodex/databinding/BindingLayoutsTest walks. Overwrites src/main/res/layout*/<name>.xml of the
mapped layouts only; running it twice gives the same files.
Placement (so that a user sees and can tap each view): a parent stacks its children top to bottom (a
ConstraintLayout by a vertical chain, a LinearLayout vertically, any other group through one vertical
LinearLayout inside it; included layouts stay direct children of the slot that includes them, as the
binding finds them there); lists, pagers, web views and fragment hosts fill the width and take the height
left (in list items they get a fixed height); images are 48dp squares with a solid placeholder colour
that tells them apart; a button without text shows a word from its binding field; an empty group is at
least 48dp high. A chained view without an id gets one from its binding field (else binding_<slot>)."""
import colorsys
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
KEEP = {'activity_signin', 'item_portals', 'activity_swly_carousel', 'fragment_note_rate_card', 'item_note_package',
        'activity_main', 'scene_signin_end', 'fragment_swiper', 'item_swly_carousel_recap',
        'item_user_swiper_view', 'item_user_full_screen_photo', 'fragment_connections', 'item_conversation',
        'item_new_connection', 'avatar_new', 'avatar_new_conversation', 'auth_sms_phone', 'auth_sms_code',
        'auth_verifying_include', 'activity_conversation', 'item_message', 'photo_edit', 'fragment_account',
        'activity_email_notifications_settings', 'activity_membership_details', 'activity_generic_picker',
        'viewholder_generic_picker', 'fragment_see_who_liked_you', 'swly_connection_shade', 'fragment_capture_seeking',
        'fragment_swly_alc', 'fragment_are_you_sure'}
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
    for m in re.finditer(r'\.setIncludes\(\s*(\d+)\s*,\s*new String\[\]\s*\{([^}]*)\}\s*,\s*new int\[\]\s*\{([^}]*)\}', text):
        names = re.findall(r'"(\w+)"', m.group(2))
        slots = [int(s) for s in re.findall(r'\d+', m.group(3))]
        includes[int(m.group(1))] = list(zip(names, slots))
    # slots bound as a view binding's root (X.bind((View) bindings[n])): that binding's views go inside
    view_bindings = {int(i): c for c, i in re.findall(
        r'(\w+)\.bind\(\s*\(\s*(?:android\.view\.)?View\s*\)\s*bindings\[(\d+)\]\s*\)', text)}
    return {'n': n, 'types': types, 'ids': ids, 'includes': includes, 'imports': imports, 'view_bindings': view_bindings,
            'fields': read_fields(text), 'texted': texted(text), 'shown': shown(text), 'names': own_names(text),
            'actions': actions(text)}


def texted(text):
    """the views the binding sets a text on (not only its colour or size): field names and mboundView<slot> names"""
    return {v for st in text.split(';') if re.search(r'Text(?!Color|Size|Appearance)\w*\(', st)
            for v in re.findall(r'this\.(\w+)', st)}


def shown(text):
    """the views the binding sets a visibility on"""
    return {v for st in text.split(';') if re.search(r'Visib\w*\(', st) for v in re.findall(r'this\.(\w+)', st)}


def own_names(text):
    """slot -> the name the binding itself keeps a view under (mboundView3, acceptAllButton)"""
    return {int(i): f for f, i in re.findall(r'this\.(\w+)\s*=\s*\(\s*[\w.]+\s*\)\s*\w+\[(\d+)\]', text)}


def actions(text):
    """view name -> the action its click sends: a ClickCallback's case in onClick dispatches Action.Name (or calls
    a handler), and the view's click listener is that callback"""
    sources = dict(re.findall(r'(\w+)\s*=\s*new\s+(?:[\w.]+\.)?ClickCallback\(\s*this\s*,\s*(\d+)\s*\)', text))
    cases = {}
    for case, body in re.findall(r'case\s+(\d+)\s*:((?:(?!\bcase\s+\d+\s*:).)*?)\bbreak\s*;', text, re.S):
        sent = re.search(r'dispatch\(\s*(?:new\s+)?([\w.]+)', body)
        calls = [c for c in re.findall(r'\.(\w+)\s*\(', body) if not re.match(r'(get|set|is|safeUnbox|equals)', c)]
        name = sent.group(1).replace('.INSTANCE', '').rsplit('.', 1)[-1] if sent else calls[-1] if calls else None
        if name:
            cases[case] = name
    out = {}
    for st in text.split(';'):
        if re.search(r'Click\w*\(', st):
            names = re.findall(r'\b(\w+)\b', st)
            cb = next((n for n in names if n in sources), None)
            view = next((v for v in re.findall(r'this\.(\w+)', st) if v not in sources), None)
            if cb and view and sources[cb] in cases:
                out.setdefault(view, cases[sources[cb]])
    return out


def split_args(text):
    out, depth, cur = [], 0, ''
    for ch in text:
        depth += ch in '(<[{'
        depth -= ch in ')>]}'
        if ch == ',' and depth == 0:
            out.append(cur)
            cur = ''
        else:
            cur += ch
    return out + [cur]


def read_fields(text):
    """slot -> binding field name: the impl passes bindings[n] to its base's constructor, whose parameters
    carry the field names (the data-binding compiler names each field after the view's id)"""
    call = re.search(r'\bsuper\(([^;]*?)\)\s*;', text, re.S)
    base = re.search(r'\bextends\s+(?:[\w]+\.)*(\w+)', text)
    if not call or not base:
        return {}
    path = next((os.path.join(d, base.group(1) + '.java') for d in SRC
                 if os.path.exists(os.path.join(d, base.group(1) + '.java'))), None)
    if not path:
        return {}
    base_text = strip(open(path, encoding='utf-8').read())
    m = re.search(r'\b' + base.group(1) + r'\s*\(([^)]*)\)\s*\{([^}]*)\}', base_text)
    if not m:
        return {}
    # a parameter assigned to a field of another name (this.backButton = frameLayout2) names that field
    assigned = {p: f for f, p in re.findall(r'(?:this\.)?(\w+)\s*=\s*(\w+)\s*;', m.group(2))}
    params = [assigned.get(p, p) for p in (re.findall(r'\w+', p)[-1] for p in split_args(m.group(1))
                                           if re.findall(r'\w+', p))]
    args = split_args(call.group(1))
    fields = {}
    for arg, name in zip(args[3:], params[3:]):
        slot = re.search(r'\w+\[(\d+)\]', arg)
        if slot:
            fields.setdefault(int(slot.group(1)), name)
    return fields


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


# What each view class is, for its size and place; a project class counts as the class it extends.
KINDS = {
    'fill': 'RecyclerView ListView GridView ViewPager ViewPager2 FragmentContainerView WebView SwipeRefreshLayout '
            'ScrollView NestedScrollView CropImageView VideoView SurfaceView TextureView PreviewView',
    'text': 'TextView AppCompatTextView MaterialTextView EmojiTextView CheckedTextView',
    'button': 'Button AppCompatButton MaterialButton',
    'edit': 'EditText AppCompatEditText TextInputEditText AutoCompleteTextView AppCompatAutoCompleteTextView',
    'image': 'ImageView AppCompatImageView ShapeableImageView CircleImageView RoundedImageView PhotoView '
             'LottieAnimationView ImageButton AppCompatImageButton FloatingActionButton',
    'compound': 'Switch SwitchCompat SwitchMaterial CheckBox AppCompatCheckBox MaterialCheckBox RadioButton '
                'AppCompatRadioButton ToggleButton',
    'wide': 'SeekBar Slider RangeSlider TabLayout Toolbar TextInputLayout Spinner ChipGroup LinearProgressIndicator '
            'AbstractComposeView ComposeView',
    'spinner': 'ProgressBar CircularProgressIndicator',
    'constraint': 'ConstraintLayout MotionLayout',
    'linear': 'LinearLayout LinearLayoutCompat RadioGroup TableLayout',
    'frame': 'FrameLayout RelativeLayout CoordinatorLayout CardView MaterialCardView AppBarLayout GridLayout ViewGroup',
    'helper': 'Guideline Barrier Group Placeholder Flow Layer',
    'stub': 'ViewStub',
    'line': 'View',
}
KIND = {c: k for k, cs in KINDS.items() for c in cs.split()}
SCROLL = ('ScrollView', 'NestedScrollView', 'HorizontalScrollView')
GROUPS = ('constraint', 'linear', 'frame')
# fill views that take no height of their own in a list item (wrap_content gives them none there)
FIXED_IN_ITEM = ('ViewPager', 'ViewPager2', 'FragmentContainerView', 'WebView', 'CropImageView', 'VideoView',
                 'SurfaceView', 'TextureView', 'PreviewView')
# attributes a project view reads from its layout (obtainStyledAttributes on the layout's attrs)
CUSTOM_ATTRS = {'GradientFrameLayout': ['app:gradientColorsRef="@array/premium_badge_colors"']}
# placeholder colours: solid, mid-tone, text on them stays readable
# a text view whose binding field names a control (done, cancel, a button ...) shows a word like a button
CONTROL_WORDS = r'(?i)(btn|button|cta|done|close|cancel|skip|continue|next|retry|save|send|submit|edit|learn|action)'
PALETTE = ['#E57373', '#64B5F6', '#81C784', '#FFB74D', '#BA68C8', '#4DB6AC', '#F06292', '#7986CB', '#AED581',
           '#FFD54F', '#A1887F', '#90A4AE']
# What the code reads of a layout past its binding: views it finds by R.id inside a slot (a fragment's container),
# by layout file name and slot; a root type it casts the binding's root to.
EXTRA_VIEWS = {'activity_create_user': {2: [('FrameLayout', '@+id/main_layout')]},
               'consent_main': {2: [('FrameLayout', '@+id/container')]}}
ROOT_TYPES = {'activity_photo_picker': 'androidx.recyclerview.widget.RecyclerView'}
# the bar items (nav_item_*) by name: each item's icon takes a hue of its own, spread evenly over the circle by its
# place here (tabs side by side are told apart by colour, which the name's hash could give twice); badges are dark
BAR_ITEMS = []
BADGE = '#37474F'
# Pages the code adds over another screen's views (a fragment added into a slot above them, not in their place): they
# fill the slot and paint the window's background, so what lies under them does not show through (the main screen's
# launch interstitials, added over it).
OVER = {'space_details', 'fragment_streaks_interstitial', 'fragment_sticker_interstitial', 'fragment_popular_likes'}
_supers = {}


def supers():
    """simple class name -> simple name of the class it extends, for the project's and the stand-ins' views"""
    if not _supers:
        for d in ('src/main/java', 'src/unbuilt/java', 'stubs/java'):
            for p in glob.glob(os.path.join(TOP, d, '**/*.kt'), recursive=True) + \
                    glob.glob(os.path.join(TOP, d, '**/*.java'), recursive=True):
                t = strip(open(p, encoding='utf-8', errors='replace').read())
                for m in re.finditer(r'\bclass\s+(\w+)(?:\s*<[^>{]*>)?\s*(?:@\w+\s*)?(?:(?:internal|public|private)\s+)?'
                                     r'(?:constructor\s*)?(?:\((?:[^()]|\([^()]*\))*\))?\s*:\s*([\w.]+)', t):
                    _supers.setdefault(m.group(1), m.group(2).rsplit('.', 1)[-1])
                for m in re.finditer(r'\bclass\s+(\w+)(?:\s*<[^>{]*>)?\s+extends\s+([\w.]+)', t):
                    _supers.setdefault(m.group(1), m.group(2).rsplit('.', 1)[-1])
    return _supers


def kind_of(el):
    name, seen = el.rsplit('.', 1)[-1], set()
    while name not in KIND and name in supers() and name not in seen:
        seen.add(name)
        name = supers()[name]
    return KIND.get(name, 'drawn' if name == 'View' else 'other'), name


def snake(name):
    return re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', name).lower()


def word(field):
    """a button's word from its binding field: signInButton -> Sign in"""
    words = [w for w in re.findall(r'[A-Z]?[a-z0-9]+|[A-Z]+(?![a-z])', field or '')
             if w.lower() not in ('btn', 'button', 'cta', 'view', 'text', 'tv', 'container', 'layout', 'root', 'wrapper')]
    said = ' '.join(w if len(w) > 1 and w.isupper() else w.lower() for w in words)
    return said[:1].upper() + said[1:]


def action_word(action):
    """a word for a button from the action its click sends (AllowAll -> Allow all); an action named by one word
    (EmptyCTAClicked) takes the command its handler sends where there is one (-> sendCommand(GoToSwiper))"""
    said = word(re.sub(r'^on(?=[A-Z])|(Clicked|Selected|Tapped|Pressed|Action)$', '', action))
    if ' ' not in said:
        for p in glob.glob(os.path.join(TOP, 'src/main/java/**/*.kt'), recursive=True):
            m = re.search(r'is\s+(?:\w+\.)*' + action + r'\s*->\s*sendCommand\(\s*(?:\w+\.)*(\w+)', open(p).read())
            if m:
                return word(m.group(1))
    return said


def colour(key):
    return PALETTE[sum(ord(c) * (i + 1) for i, c in enumerate(key)) % len(PALETTE)]


def is_item(name):
    return bool(re.search(r'(^|_)item(_|$)|viewholder', name))


class Node:
    """a view of the layout: a binding slot, an <include>, or a view-binding's child"""
    def __init__(self, el, ident=None, tag=None, field=None, include=None):
        self.el, self.ident, self.tag, self.field, self.include = el, ident, tag, field, include
        self.kids, self.slot = [], None
        self.kind, self.cls = ('include', None) if include else kind_of(el)

    def fills(self, fill_layouts):
        if self.include:
            return self.include in fill_layouts
        return self.kind == 'fill' or any(k.fills(fill_layouts) for k in self.kids)


def build(tag, info, ids_by_value, included_slots=()):
    """the layout's views as a tree of Node, and the layout name"""
    name = tag.split('/', 1)[1][:-2]
    types, imports, fields = info['types'], info['imports'], info.get('fields', {})
    root = Node(ROOT_TYPES.get(FILE_NAME.get(name, name)) or element(types.get(0, 'FrameLayout'), imports), tag=tag)
    extra = EXTRA_VIEWS.get(FILE_NAME.get(name, name), {})
    if 0 in info['ids']:
        root.ident = id_attr(info['ids'][0], ids_by_value)
    inc_parent = {s: p for p, lst in info['includes'].items() for _, s in lst}
    taken = {id_attr(v, ids_by_value).split('/', 1)[1] for v in info['ids'].values()}

    def field_id(slot):
        """the id the data-binding compiler named the slot's field after, unless another view of the layout has it"""
        name = snake(fields[slot]) if slot in fields else None
        return '@+id/' + name if name and name not in taken else None

    def includes(parent):
        out = []
        for incl, slot in info['includes'].get(parent, []):
            ident = id_attr(info['ids'][slot], ids_by_value) if slot in info['ids'] else None
            if not ident:
                ident = field_id(slot)
            out.append(Node(None, ident, field=fields.get(slot), include=FILE_NAME.get(incl, incl)))
            out[-1].slot = slot
        return out

    root.kids = []
    for i in range(1, info['n']):
        if i in included_slots or i in inc_parent:
            continue
        vb = read_view_binding(info.get('view_bindings', {}).get(i, '')) if i in info.get('view_bindings', {}) else None
        node = Node(element(vb[0] if vb else types.get(i, 'View'), vb[2] if vb else imports),
                    id_attr(info['ids'][i], ids_by_value) if i in info['ids'] else None,
                    None if i in info['ids'] else 'binding_%d' % i, fields.get(i))
        if not node.ident:
            node.ident = field_id(i)   # the data-binding compiler names a field after its view's id
        node.slot = i
        node.kids = includes(i)
        for el, ident in extra.get(i, []):
            node.kids.append(Node(el, ident))
            node.kids[-1].kind = 'fill'
        if vb:
            node.kids += [Node(element(t, vb[2]), id_attr(str(v), ids_by_value)) for t, v in vb[1]]
        root.kids.append(node)
    root.kids += includes(0)
    root.slot = 0
    hold(root, info)
    nest(root)
    return name, root


def hold(root, info):
    """A bound group with no views of its own holds the views without a binding field that follow it (a row and its
    label and icon: the data-binding compiler gives a field to each view with an id, and numbers the views in the
    order of the layout); a label there that the binding leaves empty shows the group's word (from its binding field,
    else from the action its click sends). A group whose click sends an action and that holds none of these holds the
    labels and icons after it that have fields, if the binding leaves those labels empty. A loader whose visibility
    the binding sets apart from the group's stays out of it (it shows while the group is hidden). Label, icon, switch
    and line make a row; with a button or any other view the group stacks them (a row would squeeze the button).
    A label whose click sends an action and that the binding leaves empty shows a word like a button."""
    kids, out, i = root.kids, [], 0
    shown = info.get('shown', set())

    def names(k):
        return {k.field, info.get('names', {}).get(k.slot), 'mboundView%d' % k.slot} - {None}
    for k in kids:
        tap = next(iter(names(k) & set(info.get('actions', {}))), None)
        if k.field is None and not k.include:
            k.action = info.get('actions', {}).get(tap)
            own = info.get('names', {}).get(k.slot)
            k.own = own if own and not own.startswith('mboundView') else None
        if k.kind == 'text' and tap and not names(k) & info.get('texted', set()):
            k.word = word(k.field) or action_word(info['actions'][tap])   # a tapped label with no text says what it does
    while i < len(kids):
        box = kids[i]
        out.append(box)
        i += 1
        if box.kind in GROUPS and not box.kids and not box.include:
            apart = names(box) & shown
            tapped = next(iter(names(box) & set(info.get('actions', {}))), None)
            texted = info.get('texted', set())

            def run(labels):
                j = i
                while j < len(kids) and (not kids[j].field or labels and kids[j].kind in ('text', 'image')) and not \
                        kids[j].include and kids[j].kind not in GROUPS + ('helper',) and kids[j].tag and not (
                        apart and kids[j].kind == 'spinner' and names(kids[j]) & shown):
                    j += 1
                return kids[i:j]
            held = run(False)
            if not held and tapped:
                held = run(True)
                if not any(k.kind == 'text' for k in held) or any(names(k) & texted for k in held if k.kind == 'text'):
                    held = []
            for k in held:
                if k.kind == 'text' and not {k.field, 'mboundView%d' % k.slot} & texted:
                    k.word = word(box.field) or tapped and action_word(info['actions'][tapped]) or None
            box.kids += held
            i += len(held)
            box.row = bool(box.kids) and all(k.kind in ('text', 'image', 'compound', 'line') for k in box.kids)
    root.kids = out


def nest(root):
    """Puts views where their class needs them, among the root's views: a text field in the empty TextInputLayout
    named after it (nameWrapper holds name), the first list in an empty SwipeRefreshLayout, and every other view
    (not the root's included layouts) in the layout's one empty scroll view."""
    kids = root.kids
    for box in [k for k in kids if k.cls == 'TextInputLayout' and not k.kids]:
        edits = [k for k in kids if k.kind == 'edit' and k.el.endswith('TextInputEditText')]
        edit = next((e for e in edits if e.field and (box.field or '').startswith(e.field)), edits[0] if edits else None)
        if edit:
            kids.remove(box)
            kids[kids.index(edit)] = box
            box.kids = [edit]
    for refresh in [k for k in kids if k.cls == 'SwipeRefreshLayout' and not k.kids]:
        lists = [k for k in kids if k.cls in ('RecyclerView', 'ListView')]
        if lists:
            kids.remove(lists[0])
            refresh.kids = [lists[0]]
    scrolls = [k for k in kids if k.cls in SCROLL and not k.kids]
    if root.kind in GROUPS and len(scrolls) == 1:
        scrolls[0].kids = [k for k in kids if k is not scrolls[0] and not k.include and k.kind != 'helper']
        root.kids = [k for k in kids if k is scrolls[0] or k.include or k.kind == 'helper']


def size(node, item, fill_layouts):
    """(layout_width, layout_height) as 'match', 'wrap', 'fill' (the height left) or a dimension"""
    k = node.kind
    if node.fills(fill_layouts) and k != 'include' and not (k in GROUPS and node.kids):
        if item:
            return 'match', '240dp' if node.cls in FIXED_IN_ITEM else 'wrap'
        return 'match', 'fill'
    if k == 'include' or k in GROUPS:
        return 'match', 'fill' if node.fills(fill_layouts) and not item else 'wrap'
    return {'text': ('wrap', 'wrap'), 'button': ('wrap', 'wrap'), 'edit': ('match', 'wrap'), 'image': ('48dp', '48dp'),
            'compound': ('wrap', 'wrap'), 'wide': ('match', 'wrap'), 'spinner': ('wrap', 'wrap'),
            'stub': ('match', 'wrap'), 'line': ('match', '1dp'), 'drawn': ('match', '48dp')}.get(k, ('wrap', 'wrap'))


DIM = {'match': 'match_parent', 'wrap': 'wrap_content', 'fill': 'match_parent'}


def own_attrs(node, key):
    """what a view shows by itself: placeholder colour, a button's word, a custom view's attributes"""
    out = []
    if node.cls == 'CircleImageView':
        out.append('android:src="%s"' % colour(key))   # a colour: the circle view draws it as its image
    elif node.kind == 'image' or node.kind == 'line':
        out.append('android:background="%s"' % (getattr(node, 'colour', None) or colour(key) if node.kind == 'image'
                                                else '#DDDDDD'))
    if (node.kind == 'button' or node.kind == 'text' and re.search(CONTROL_WORDS, node.field or '')) and word(node.field):
        out.append('android:text="%s"' % word(node.field))
    elif node.kind == 'button' and (getattr(node, 'own', None) or getattr(node, 'action', None)):
        out.append('android:text="%s"' % (word(node.own) or action_word(node.action)))
    elif getattr(node, 'word', None):
        out.append('android:text="%s"' % node.word)
    if node.kind in GROUPS and (not node.kids or getattr(node, 'row', False)):
        out.append('android:minHeight="48dp"')
    if getattr(node, 'row', False):
        out.append('android:paddingHorizontal="8dp"')
    if node.cls == 'RecyclerView':
        out.append('app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"')   # a list shows its items
    if node.cls in SCROLL:
        out.append('android:fillViewport="true"')
    if node.cls == 'TextInputLayout' and node.kids and word(node.kids[0].field):
        out.append('android:hint="%s"' % word(node.kids[0].field))   # the field says what it takes
    if node.kind == 'linear' and node.kids and node.slot:
        out.append('android:orientation="%s"' % ('horizontal' if row(node) else 'vertical'))
        if getattr(node, 'row', False):
            out[-1] = 'android:orientation="horizontal" android:gravity="center_vertical"'
    if node.el and node.el.startswith('com.aa.') and re.search(r'(Toast|Tooltip)(View)?\d*$', node.el):
        out.append('android:visibility="gone"')   # a toast or tooltip shows when its code shows it
    return out + CUSTOM_ATTRS.get(node.el.rsplit('.', 1)[-1] if node.el else '', [])


def emit(node, params, indent, key, item, fill_layouts, used):
    """the XML lines of node, with params (its layout_* attributes, decided by its parent)"""
    if node.include:
        attrs = ['layout="@layout/%s"' % node.include]
        if node.ident:
            attrs.append('android:id="%s"' % node.ident)
        if 'toast' in node.include:
            params = params + ['android:visibility="gone"']
        return ['%s<include %s/>' % (indent, ' '.join(attrs + params))]
    attrs = []
    if node.ident:
        attrs.append('android:id="%s"' % node.ident)
    if node.tag:
        attrs.append('android:tag="%s"' % node.tag)
    attrs += params + own_attrs(node, key + '/' + (node.field or node.tag or node.ident or ''))
    inner = arrange(node, indent + '  ', key, item, fill_layouts, used) if node.kids else []
    if inner:
        return ['%s<%s %s>' % (indent, node.el, ' '.join(attrs))] + inner + ['%s</%s>' % (indent, node.el)]
    return ['%s<%s %s/>' % (indent, node.el, ' '.join(attrs))]


def new_id(node, used):
    """an id for a view the chain names that has none (no field names it): binding_<slot>"""
    if node.ident:
        return node.ident
    name = 'binding_%d' % node.slot
    node.ident = '@+id/' + name
    return node.ident


def arrange(parent, indent, key, item, fill_layouts, used):
    """the children of parent, stacked top to bottom the way parent's class allows"""
    kids = parent.kids
    # an app bar (an included toolbar) comes first; a screen's buttons (continue, save ...) follow what they act on
    stack = sorted([k for k in kids if k.kind != 'helper'], key=lambda k: 0 if (
        k.cls in ('Toolbar', 'AppBarLayout') or k.include and 'toolbar' in k.include) else 2 if (
        k.kind == 'button' and not item) else 1)
    helpers = [k for k in kids if k.kind == 'helper']
    # a list item's switches and check boxes stand at the end of its row, the rest to their start
    ends = [k for k in stack if k.kind == 'compound'] if item and parent.slot == 0 else []
    if getattr(parent, 'row', False):   # a row: its label at the start, its icon or switch at the end
        ends = [k for k in stack if k.kind in ('compound', 'image')]
    if len(ends) == len(stack):
        ends = []
    stack = [k for k in stack if k not in ends]
    # a list item that starts with an image: the image at the row's start, the rest beside it
    lead = stack.pop(0) if item and parent.slot == 0 and parent.kind == 'constraint' and len(stack) > 1 and \
        stack[0].kind == 'image' else None
    out = []
    if parent.kind == 'constraint':
        for k in stack + ends + [lead] * bool(lead):
            new_id(k, used)
        if lead:
            w, h = size(lead, item, fill_layouts)
            out += emit(lead, ['android:layout_width="%s"' % DIM.get(w, w), 'android:layout_height="%s"' % DIM.get(h, h),
                               'android:layout_margin="8dp"'] + ['app:layout_constraint%s="parent"' % c for c in (
                                   'Top_toTopOf', 'Bottom_toBottomOf', 'Start_toStartOf')],
                        indent, key, item, fill_layouts, used)
        for k in ends:
            p = end_size(k) + [
                'app:layout_constraint%s="parent"' % c for c in ('Top_toTopOf', 'Bottom_toBottomOf', 'End_toEndOf')]
            out += emit(k, p, indent, key, item, fill_layouts, used)
        for i, k in enumerate(stack):
            w, h = size(k, item, fill_layouts)
            p = ['android:layout_width="%s"' % ('0dp' if w == 'match' else DIM.get(w, w)),
                 'android:layout_height="%s"' % ('0dp' if h == 'fill' else DIM.get(h, h))]
            p.append('app:layout_constraintTop_toTopOf="parent"' if i == 0 else
                     'app:layout_constraintTop_toBottomOf="%s"' % stack[i - 1].ident.replace('@id/', '@+id/'))
            p.append('app:layout_constraintBottom_toBottomOf="parent"' if i == len(stack) - 1 else
                     'app:layout_constraintBottom_toTopOf="%s"' % stack[i + 1].ident.replace('@id/', '@+id/'))
            if i == 0:
                p += ['app:layout_constraintVertical_chainStyle="packed"', 'app:layout_constraintVertical_bias="0"']
            p += ['app:layout_constraintStart_toEndOf="%s"' % lead.ident.replace('@id/', '@+id/') if lead else
                  'app:layout_constraintStart_toStartOf="parent"', 'app:layout_constraintEnd_toStartOf="%s"'
                  % ends[0].ident.replace('@id/', '@+id/') if ends else 'app:layout_constraintEnd_toEndOf="parent"']
            if lead:
                p.append('android:layout_marginStart="8dp"')
            if w == 'wrap':
                p.append('app:layout_constrainedWidth="true"')
                if item:
                    p.append('app:layout_constraintHorizontal_bias="0"')
            out += emit(k, p, indent, key, item, fill_layouts, used)
    elif parent.kind == 'linear' and getattr(parent, 'row', False):
        for k in stack + ends:
            p = ['android:layout_width="0dp"', 'android:layout_height="wrap_content"', 'android:layout_weight="1"'] \
                if k in stack and len(stack) == 1 else end_size(k)
            out += emit(k, p, indent, key, item, fill_layouts, used)
    elif parent.kind == 'linear':
        out += linear(stack + ends, indent, key, item, fill_layouts, used, row(parent))
    else:
        scroll = parent.cls in SCROLL
        overlay = [k for k in stack if k.include and not scroll]
        rest = [k for k in stack if k not in overlay]
        if len(rest) == 1 and not scroll and not ends:
            w, h = size(rest[0], item, fill_layouts)
            out += emit(rest[0], ['android:layout_width="%s"' % DIM.get(w, w),
                                  'android:layout_height="%s"' % DIM.get(h, h)], indent, key, item, fill_layouts, used)
        elif rest and ends:
            out.append('%s<LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content" '
                       'android:layout_gravity="center_vertical" android:orientation="horizontal" '
                       'android:gravity="center_vertical">' % indent)
            out.append('%s  <LinearLayout android:layout_width="0dp" android:layout_height="wrap_content" '
                       'android:layout_weight="1" android:orientation="vertical">' % indent)
            out += linear(rest, indent + '    ', key, item, fill_layouts, used, start=True)
            out.append('%s  </LinearLayout>' % indent)
            for k in ends:
                out += emit(k, end_size(k), indent + '  ', key, item, fill_layouts, used)
            out.append('%s</LinearLayout>' % indent)
        elif rest:
            tall = any(k.fills(fill_layouts) for k in rest) and not item and not scroll
            out.append('%s<LinearLayout android:layout_width="match_parent" android:layout_height="%s" '
                       'android:orientation="vertical">' % (indent, 'match_parent' if tall else 'wrap_content'))
            out += linear(rest, indent + '  ', key, item, fill_layouts, used)
            out.append('%s</LinearLayout>' % indent)
        for k in overlay:
            w, h = size(k, item, fill_layouts)
            out += emit(k, ['android:layout_width="%s"' % DIM.get(w, w), 'android:layout_height="wrap_content"'],
                        indent, key, item, fill_layouts, used)
    for k in helpers:
        out += emit(k, ['android:layout_width="wrap_content"', 'android:layout_height="wrap_content"'] +
                    (['android:orientation="horizontal"'] if k.el.endswith('.Guideline') else []),
                    indent, key, item, fill_layouts, used)
    return out


def end_size(node):
    """the size of a view at the end of a row: an icon 24dp, a switch its own"""
    dim = '24dp' if node.kind == 'image' else 'wrap_content'
    return ['android:layout_width="%s"' % dim, 'android:layout_height="%s"' % dim]


def row(node):
    """a LinearLayout holding several includes of one layout only (a row of photo slots): its views side by side"""
    return len(node.kids) > 1 and len({k.include for k in node.kids}) == 1 and node.kids[0].include is not None


def linear(stack, indent, key, item, fill_layouts, used, side_by_side=False, start=False):
    out = []
    for k in stack:
        if side_by_side:
            out += emit(k, ['android:layout_width="0dp"', 'android:layout_height="wrap_content"',
                            'android:layout_weight="1"'], indent, key, item, fill_layouts, used)
            continue
        w, h = size(k, item, fill_layouts)
        p = ['android:layout_width="%s"' % DIM.get(w, w),
             'android:layout_height="%s"' % ('0dp' if h == 'fill' else DIM.get(h, h))]
        if h == 'fill':
            p.append('android:layout_weight="1"')
        if w != 'match':
            p.append('android:layout_gravity="%s"' % ('start' if item or start else 'center_horizontal'))
        out += emit(k, p, indent, key, item, fill_layouts, used)
    return out


def bar_item(name, root):
    """A bar item (nav_item_*): its first group is the item's tappable part and holds the other views: the icon
    in its middle (a state list veils an icon image while the item is not selected), badges on its top end."""
    group = root.kids[0] if len(root.kids) > 1 and root.kids[0].kind in GROUPS and not root.kids[0].kids else None
    if root.kind not in GROUPS or not group:
        return None
    icon = next((k for k in root.kids[1:] if k.kind == 'image' or k.el.startswith('com.aa.')), root.kids[1])
    used, lines = set(), []
    for k in root.kids:
        new_id(k, used)
    ref = icon.ident.replace('@id/', '@+id/')
    for k in root.kids[1:]:
        k.colour = BADGE if k is not icon else '#%02X%02X%02X' % tuple(int(c * 255) for c in colorsys.hsv_to_rgb(
            BAR_ITEMS.index(name) / len(BAR_ITEMS), 0.55, 0.85)) if name in BAR_ITEMS else colour(name)
    place = {True: ['android:layout_gravity="center"'], False: ['android:layout_gravity="top|end"']}
    if group.kind == 'constraint':
        c = 'app:layout_constraint%s="%s"'
        place = {True: [c % (s, 'parent') for s in ('Top_toTopOf', 'Bottom_toBottomOf', 'Start_toStartOf', 'End_toEndOf')],
                 False: [c % ('Top_toTopOf', ref), c % ('End_toEndOf', ref)]}
    for k in root.kids[1:]:
        size = '32dp' if k is icon else '12dp' if k.kind == 'image' else 'wrap_content'
        p = ['android:layout_width="%s"' % size, 'android:layout_height="%s"' % size] + place[k is icon]
        if k is icon and k.kind == 'image':
            p.append('android:src="@drawable/nav_item_state"')
        if k is icon and k.kind != 'image':
            p.append('android:background="%s"' % icon.colour)
        lines += [l.replace(' android:minHeight="48dp"', '') for l in emit(k, p, '    ', name, False, (), used)]
    group.kids, root.kids = root.kids[1:], []
    inner = ['  <%s android:id="%s" android:tag="%s" android:layout_width="wrap_content" android:layout_height='
             '"wrap_content" android:padding="12dp" android:layout_gravity="center" %s>'
             % (group.el, group.ident, group.tag, ' '.join(
                 'app:layout_constraint%s="parent"' % s for s in ('Top_toTopOf', 'Bottom_toBottomOf',
                                                                 'Start_toStartOf', 'End_toEndOf')))]
    outer = '<%s android:tag="%s" android:layout_width="wrap_content" android:layout_height="match_parent">' % (
        root.el, root.tag)
    return [outer] + inner + lines + ['  </%s>' % group.el, '</%s>' % root.el]


def layout_xml(tag, info, ids_by_value, included_slots=(), fill_layouts=()):
    name, root = build(tag, info, ids_by_value, set(included_slots))
    bar = FILE_NAME.get(name, name).startswith('nav_item_') and bar_item(name, root)
    if bar:
        ns = A + ' xmlns:app="http://schemas.android.com/apk/res-auto"'
        bar[0] = bar[0].replace('<%s ' % root.el, '<%s %s ' % (root.el, ns), 1)
        return '<?xml version="1.0" encoding="utf-8"?>\n' + '\n'.join(bar) + '\n'
    item = is_item(name) or is_item(FILE_NAME.get(name, name))
    used = set()
    for n in ids_by_value.values():
        used.add(n)
    w, h = size(root, item, fill_layouts)
    screen = re.match(r'(activity|fragment)_', name) and not re.search(r'dialog|sheet|toast|popup', name)
    if root.kind in GROUPS or root.kind == 'fill':
        w, h = 'match', 'match' if (root.fills(fill_layouts) or screen) and not item else 'wrap'
    elif w != 'match' and root.kind in ('text', 'compound', 'edit', 'wide', 'line', 'drawn', 'other'):
        w = 'match'
    if FILE_NAME.get(name, name).startswith('nav_item_') and root.kind == 'image':
        w = h = '12dp'   # a bar item's mark (a new-activity dot) added to the item's corner: a badge
        root.colour = BADGE
    if FILE_NAME.get(name, name) in OVER:
        w, h = 'match', 'match'
    params = ['android:layout_width="%s"' % DIM.get(w, w), 'android:layout_height="%s"' % DIM.get(h, h)]
    if FILE_NAME.get(name, name) in OVER:
        params.append('android:background="?android:attr/colorBackground"')
    if item and root.kind in GROUPS:
        params.append('android:padding="8dp"')
    if root.el.endswith('LinearLayout') or root.el == 'RadioGroup':
        params.append('android:orientation="vertical"')
    lines = emit(root, params, '', name, item, fill_layouts, used)
    ns = A + (' xmlns:app="http://schemas.android.com/apk/res-auto"' if any(' app:' in l for l in lines) else '')
    lines[0] = lines[0].replace('<%s ' % root.el, '<%s %s ' % (root.el, ns), 1)
    return '<?xml version="1.0" encoding="utf-8"?>\n' + '\n'.join(lines) + '\n'


def fill_layouts_of(entries, ids_by_value):
    """names of the layouts (by file name) whose views fill the height left: their <include>s do too"""
    trees = {}
    for tag, info in entries:
        name, root = build(tag, info, ids_by_value)
        trees[FILE_NAME.get(name, name)] = root
    fills = set()
    changed = True
    while changed:
        changed = False
        for name, root in trees.items():
            if name not in fills and not is_item(name) and root.fills(fills):
                fills.add(name)
                changed = True
    return fills


def main():
    dry = '--dry' in sys.argv
    tags = mapper_tags()
    classes = {}
    for d in SRC:
        for p in glob.glob(os.path.join(d, '*.java')):
            classes.setdefault(os.path.basename(p)[:-5], p)
    ids_by_value = pinned_ids()
    written = skipped = 0
    entries = []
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
        entries.append((tag, info))
    fill_layouts = fill_layouts_of(entries, ids_by_value)
    BAR_ITEMS[:] = sorted(n for n in (t[:-2].split('/', 1)[1] for t, _ in entries)
                          if FILE_NAME.get(n, n).startswith('nav_item_'))
    for tag, info in entries:
        folder, name = tag[:-2].split('/', 1)
        if name in KEEP:
            continue
        text = layout_xml(tag, info, ids_by_value, set(), fill_layouts)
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
