#!/usr/bin/env python3
"""Writes src/main/res/layout/*.xml from the Java sources: each R.layout.X gets the views that the code
binds (ButterKnife *_ViewBinding files, @BindView) or looks up (findViewById, holder.getView/setText/...,
fragment containers) in it, with the ids and view types the code expects. Ids the code names but no layout
holds go to res/values/ids_layouts.xml. Usage: python3 build/layouts.py  (rewrites those files)"""
import os, re, glob, collections
B = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
J, RES = B + '/src/main/java', B + '/src/main/res'
SRC = {}
for p in glob.glob(J + '/**/*.java', recursive=True) + glob.glob(B + '/stubs/java/**/*.java', recursive=True):
    SRC[p] = open(p, encoding='utf-8', errors='replace').read()
CLS = collections.defaultdict(list)              # simple name -> paths (top level, by file name)
for p in SRC: CLS[os.path.basename(p)[:-5]].append(p)
RID = re.compile(r'(?<![\w.])R\.id\.(\w+)')
RLAY = re.compile(r'(?<![\w.])R\.layout\.(\w+)')
ANDROID = set('View ViewGroup ViewStub SurfaceView TextureView WebView TextView ImageView CheckBox FrameLayout '
              'LinearLayout RelativeLayout ListView SeekBar Button EditText'.split())
ABSTRACT = {'ViewGroup': 'FrameLayout', 'AbsListView': 'ListView', 'AdapterView': 'ListView',
            'CompoundButton': 'CheckBox', 'AbsSeekBar': 'SeekBar'}
FILL = re.compile(r'(RecyclerView|ListView|GridView|ViewPager|WebView|FragmentContainer)$')
REFRESH = re.compile(r'(RefreshLayout|PtrClassicFrameLayout|PtrFrameLayout)$')
HOLDER = {'getView': None, 'setText': 'TextView', 'setTextColor': 'TextView', 'setImageResource': 'ImageView',
          'setImageRes': 'ImageView', 'setImageBitmap': 'ImageView', 'setChecked': 'CheckBox', 'setVisible': 'View',
          'setBackgroundRes': 'View', 'setBackground': 'View', 'setBackgroundColor': 'View',
          'setOnClickListener': 'View', 'addOnClickListener': 'View', 'getViewById': None}

def imports(p):
    t = SRC[p]; pkg = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
    imp = {m.group(2): m.group(1) + m.group(2) for m in re.finditer(r'^import\s+([\w.]+\.)(\w+);', t, re.M)}
    return (pkg.group(1) if pkg else ''), imp

def fullname(typ, p):
    """View class name as a layout tag: android.view/widget/webkit by short name, others fully."""
    typ = typ.split('<')[0]; typ = ABSTRACT.get(typ, typ)
    pkg, imp = imports(p)
    if '.' in typ and not typ[0].isupper(): return typ
    head = typ.split('.')[0]
    full = imp.get(head)
    if full: full += typ[len(head):]
    elif head in CLS: full = imports(CLS[head][0])[0] + '.' + typ
    elif not re.search(r'^import\s+[\w.]+\.\*;', SRC[p], re.M) and head not in ANDROID: full = pkg + '.' + typ
    if not full or re.match(r'android\.(widget|webkit)\.\w+$|android\.view\.(View|ViewStub|SurfaceView|TextureView)$', full):
        return typ.split('.')[-1]
    parts = full.split('.')                          # Outer.Inner -> Outer$Inner
    i = next(k for k, s in enumerate(parts) if s[:1].isupper())
    return '.'.join(parts[:i + 1]) + ''.join('$' + s for s in parts[i + 1:])

def rank(t):
    s = t.split('.')[-1]
    return 0 if s == 'View' else 1 if s in ('ViewGroup', 'FrameLayout') else \
        2 if s in ('LinearLayout', 'RelativeLayout', 'TextView', 'ImageView') else 3

# --- classes: what each extends, its main layouts, who passes it layouts
EXT, MAIN, MAIN_P, REFS = {}, {}, {}, {}
for p, t in SRC.items():
    if p.endswith('_ViewBinding.java') or not p.startswith(J): continue
    c = os.path.basename(p)[:-5]
    m = re.search(r'\bclass\s+' + c + r'\b[^{]*?\bextends\s+([\w.]+)', t)
    EXT[c] = m.group(1).split('.')[-1] if m else ''
    refs = [(m.start(), m.group(1)) for m in RLAY.finditer(t)]
    REFS[p] = refs
    main = [l for pos, l in refs if re.search(r'(setContentView\(\s*|return\s+)$', t[max(0, pos - 40):pos])
            and not re.search(r'\w\.setContentView\(\s*$', t[max(0, pos - 40):pos])
            or re.match(r'\w+\s*,\s*container\b', t[pos + 9:pos + 120])]
    MAIN_P[p] = list(dict.fromkeys(main))
def conv(c):
    """Layout name for a class that has a binding file but no source: HomeFragmentNew2 -> fragment_home_new2."""
    k = next((w for w in ('Activity', 'Fragment', 'Dialog') if w in c), '')
    rest = re.sub(r'(?<=[a-z0-9])(?=[A-Z])', '_', c.replace(k, '', 1)).lower()
    return (k.lower() + '_' if k else '') + rest
NOSRC = {}
for p, t in SRC.items():
    c = os.path.basename(p)[:-len('_ViewBinding.java')]
    if p.endswith('_ViewBinding.java') and c not in EXT:
        m = re.search(r'extends\s+(\w+)_ViewBinding', t)
        EXT[c] = m.group(1) if m else ''; MAIN[c] = [conv(c)]; NOSRC[c] = conv(c)
def is_screen(c, seen=()):
    e = EXT.get(c, '')
    return bool(re.search(r'Activity|Fragment', c + e)) or (e in EXT and e not in seen and is_screen(e, seen + (c,)))
for p in MAIN_P:                                 # not a screen: its first layout (a dialog's, a view's)
    c = os.path.basename(p)[:-5]
    if not MAIN_P[p] and not is_screen(c): MAIN_P[p] = [l for _, l in REFS[p][:1]]
    MAIN[c] = MAIN.get(c, []) + MAIN_P[p]
SUBS = collections.defaultdict(list)
for c, e in EXT.items(): SUBS[e].append(c)
ALLTEXT = '\n'.join(SRC[p] for p in SRC if p.startswith(J))
_memo = {}
def targets(c):
    """Layouts a class's own (receiverless) lookups land in: its main layouts, its subclasses', or callers'."""
    if c in _memo: return _memo[c]
    _memo[c] = []
    r = list(MAIN.get(c, []))
    for s in SUBS.get(c, []): r += targets(s)
    if not r:
        r = [m.group(1) for m in re.finditer(r'new\s+' + c + r'\b(?:<[^>]*>)?\s*\([^;]*?R\.layout\.(\w+)', ALLTEXT)]
    _memo[c] = list(dict.fromkeys(r)); return _memo[c]
def own(p, c):
    """targets() of the class in file p (classes of one simple name in two packages kept apart)."""
    if not MAIN_P.get(p): return targets(c)
    return list(dict.fromkeys(MAIN_P[p] + [l for s in SUBS.get(c, []) for l in targets(s)]))

# --- views per layout: layout -> id -> [type, text]
VIEWS = collections.defaultdict(dict)
ROOT, CLICK = {}, set()
def put(lay, vid, typ, p, text=None):
    typ = fullname(typ or 'View', p)
    v = VIEWS[lay].get(vid)
    if v is None: VIEWS[lay][vid] = [typ, text]
    else:
        if rank(typ) > rank(v[0]): v[0] = typ
        v[1] = v[1] or text

SELF = ('this', 'getActivity()', 'getWindow()', 'getView()', 'getDialog()', 'mActivity', 'activity', 'mContext')
def inner_classes(t):
    """(start, end, name) of each nested class body."""
    out = []
    for m in list(re.finditer(r'\bclass\s+(\w+)[^{;]*\{', t))[1:]:
        d, i = 1, m.end()
        while d and i < len(t):
            d += {'{': 1, '}': -1}.get(t[i], 0); i += 1
        out.append((m.start(), i, m.group(1)))
    return out
def inner_start(spans, n): return next(a for a, e, x in spans if x == n)
def sites(t, refs, cls):
    """Layouts inflated just before each `new cls(` in the file (a holder or view built from them)."""
    r = []
    for m in re.finditer(r'\bnew\s+' + cls + r'\b(?:<[^<>]*>)?\s*\(', t):
        e = t.find(';', m.end())
        b = [l for q, l in refs if q < e and m.start() - q < 400]
        r += b[-1:]
    return list(dict.fromkeys(r))

def literal(t, var):
    m = var and re.search(r'\b' + re.escape(var) + r'\.(?:setText|setHint)\(\s*"([^"\\]{1,24})"', t)
    return m.group(1) if m else None

for p, t in SRC.items():
    if not p.startswith(J): continue
    c = os.path.basename(p)[:-5]
    if p.endswith('_ViewBinding.java'):
        tc = c[:-len('_ViewBinding')]
        tgt = own(p.replace('_ViewBinding.java', '.java'), tc) or ['?' + tc]
        src = SRC.get(p.replace('_ViewBinding.java', '.java'), '')
        for m in re.finditer(r'(?:target\.(\w+)\s*=\s*)?Utils\.(findRequiredViewAsType|findOptionalViewAsType|findRequiredView|castView)'
                             r'\(\s*\w+,\s*R\.id\.(\w+),\s*"([^"]*)"(?:,\s*([\w.]+)\.class)?', t):
            field, kind, vid, desc, typ = m.groups()
            if kind == 'findRequiredView' and not typ:
                f = re.search(r"field '(\w+)'", desc)
                d = f and re.search(r'([\w.]+)(?:<[^>]*>)?\s+' + f.group(1) + r'\s*[;=]', src)
                typ = d.group(1) if d else ('TextView' if 'method' in desc else 'View')
            f = re.search(r"field '(\w+)'", desc)
            if 'method' in desc: CLICK.add(vid)
            for l in tgt: put(l, vid, typ, p, literal(src, f and f.group(1)))
        continue
    refs = REFS.get(p, [])
    varmap = [(m.start(), m.group(1), m.group(2)) for m in
              re.finditer(r'(\w+)\s*=\s*[^;=]*?(?<![\w.])R\.layout\.(\w+)', t)]
    varmap += [(m.start(), m.group(1), m.group(2)) for m in
               re.finditer(r'(\w+)\.setContentView\(\s*R\.layout\.(\w+)', t)]
    for m in re.finditer(r'(?:=|return)\s*\(\s*([A-Z]\w*(?:\.[A-Z]\w*)*)\s*\)\s*[\w.]*?(?:\([^()]*\)[\w.]*?)?inflate\([^;]*?R\.layout\.(\w+)', t):
        ROOT[m.group(2)] = fullname(m.group(1), p)
    stubvar = {m.group(1): m.group(2) for m in re.finditer(r'(\w+)\s*=\s*\(\s*ViewStub\s*\)\s*findViewById\(\s*R\.id\.(\w+)', t)}
    for m in re.finditer(r'(\w+)\s*=\s*\(\s*\(\s*ViewStub\s*\)\s*findViewById\(\s*R\.id\.(\w+)\s*\)\s*\)\s*\.inflate\(\)', t):
        varmap.append((m.start(), m.group(1), 'stub_' + m.group(2)))
    for m in re.finditer(r'(\w+)\s*=\s*(\w+)\.inflate\(\)', t):
        if m.group(2) in stubvar: varmap.append((m.start(), m.group(1), 'stub_' + stubvar[m.group(2)]))
    spans = inner_classes(t)
    hasbind = (p.replace('.java', '_ViewBinding.java') in SRC)
    clicks = set(RID.findall(' '.join(re.findall(r'@On\w+\(\{?([^)]*)\)', t))))
    for m in RID.finditer(t):
        vid, pos = m.group(1), m.start()
        pre = t[max(0, pos - 160):pos]; post = t[m.end():m.end() + 200]
        typ, var, recv, lay, holder = None, None, None, None, False
        b = re.search(r'@BindView\(\s*$', pre)
        if b:
            if hasbind: continue
            d = re.match(r'\s*\)\s*(?:(?:public|private|protected|static|final)\s+)*([\w.]+)(?:<[^>]*>)?\s+(\w+)', post)
            if d: typ, var = d.group(1), d.group(2)
        elif vid in clicks and not hasbind and re.search(r'@On\w+\(\s*\{?[^)]*$', pre): typ = 'TextView'
        elif re.search(r'findViewById\(\s*$', pre):
            f = re.search(r'(?:\(\s*([\w.]+)\s*\)\s*\(?\s*)?((?:[\w.]+(?:\(\))?\.)*)findViewById\(\s*$', pre)
            typ = f.group(1); recv = f.group(2).rstrip('.').split('.')[-1] if f.group(2) else None
            a = re.search(r'(?:([\w.]+)(?:<[^>]*>)?\s+)?(\w+)\s*=\s*[^;=]*$', pre)
            if a:
                var = a.group(2)
                if not typ:
                    d = a.group(1) or (re.search(r'([\w.]+)(?:<[^>]*>)?\s+' + var + r'\s*[;=]', t) or [None, None])[1]
                    typ = d if d and d[0].isupper() and d not in ('return', 'new') else None
        elif re.search(r'\b(add|replace)\(\s*$', pre) or re.search(r'(?i)(trans\w*|ft|\bt)\.a\(\s*$', pre):
            typ = 'FrameLayout'
        else:
            h = re.search(r'(\w+)\.(\w+)\(\s*$', pre)
            if not h or not (h.group(2) in HOLDER or h.group(2) in ('a', 'b', 'c')): continue
            typ = HOLDER.get(h.group(2), 'TextView' if h.group(2) == 'a' else 'View')
            if h.group(2) in ('getView', 'getViewById'):
                f = re.search(r'\(\s*([\w.]+)\s*\)\s*\(?\s*[\w.]*$', pre[:h.start()] + pre[h.start():])
                typ = f.group(1) if f else 'View'
            recv, holder = h.group(1), True
        if recv in SELF: recv = None
        if recv:
            vs = [l for q, v, l in varmap if v == recv and q < pos]
            if vs: lay = [vs[-1]]
        if lay is None and recv:
            d = [x for x in re.finditer(r'\b([A-Z]\w*)(?:<[^<>]*>)?\s+' + recv + r'\b', t) if x.start() < pos]
            inner = [n for a, e, n in spans if a < pos < e]
            lay = (d and sites(t, refs, d[-1].group(1))) or (inner and (
                [l for q, l in refs if inner_start(spans, inner[-1]) < q < pos][-1:] or sites(t, refs, inner[-1]))) or None
        if lay is None:
            before = [l for q, l in refs if q < pos]
            if recv is None or not before:
                lay = own(p, c) or (before[-1:]) or [l for _, l in refs[:1]]
            else:
                lay = before[-1:]
        if not lay: lay = ['?' + c]
        text = literal(t, var)
        if holder:
            s = re.match(r'\s*,\s*"([^"\\]{1,24})"', post)
            text = s.group(1) if s else None
        if holder and h.group(2) == 'setOnClickListener' or vid in clicks or re.match(r'\s*\)+\.setOnClickListener', post) \
                or var and re.search(r'\b' + var + r'\.setOnClickListener\(', t): CLICK.add(vid)
        for l in lay: put(l, vid, typ, p, text)

# --- layout names the code uses
USED = set(RLAY.findall(ALLTEXT))
ALLIDS = set(RID.findall(ALLTEXT))
for l in list(VIEWS):
    if l.startswith('?'): print('no layout for class', l[1:], ':', ' '.join(sorted(VIEWS.pop(l)))); continue
    for vid, v in VIEWS[l].items():
        if v[0] == 'ViewStub': USED.add('stub_' + vid)

def esc(s):
    return re.sub(r'[\\"\'@?%<>&\n]', '', s).strip() or 'text'
def human(vid):
    s = re.sub(r'^(tv|txt|text|textView|btn|bt|button|iv|img|image|et|edt|edit|cb|rb|ll|rl|lin|tv\d)_', '', vid)
    return esc(s.replace('_', ' ')) or vid

A = 'android:'
def view_xml(vid, typ, text, ind, weight):
    short = typ.split('.')[-1].split('$')[-1]
    at = ['%sid="@+id/%s"' % (A, vid)]
    w, h = 'match_parent', 'wrap_content'
    if weight == 'inner': h = 'match_parent'
    elif weight: h = '0dp'
    if re.search(r'ImageView|ImageButton$', short):
        w = h = '40dp'; at.append(A + 'background="#FFB0BEC5"')
    elif short in ('View',):
        h = '1dp'; at.append(A + 'background="#FFE0E0E0"')
    elif re.search(r'EditText|AutoComplete', short):
        at.append(A + 'hint="%s"' % esc(text or human(vid)))
    elif re.search(r'(TextView|Button|CheckBox|RadioButton|Switch|TextViewHeTong|Chronometer)$', short) or short == 'TextView':
        at.append(A + 'text="%s"' % esc(text or human(vid)))
        if re.search(r'Button|CheckBox|Radio|Switch', short): w = 'wrap_content'
    elif re.search(r'^(Linear|Relative|Frame)Layout$', short) and vid in CLICK:
        at += [A + 'minHeight="40dp"', A + 'background="#FFF5F5F5"']    # an empty tap target still shows
    elif short == 'ViewStub':
        at.append(A + 'layout="@layout/stub_%s"' % vid)
    at[0:0] = ['%slayout_width="%s"' % (A, w), '%slayout_height="%s"' % (A, h)]
    if weight is True: at.append(A + 'layout_weight="1"')
    sp = ' ' * ind
    return sp + '<%s %s' % (typ.replace('$', '$'), ('\n' + sp + '    ').join(at))

def layout_xml(name, views, screen):
    root = ROOT.get(name, 'LinearLayout')
    ns = 'xmlns:android="http://schemas.android.com/apk/res/android"'
    hgt = 'match_parent' if screen else 'wrap_content'
    items = sorted(views.items(), key=lambda kv: not re.search(r'Toolbar$|tool_?bar|title|back', kv[1][0] + ' ' + kv[0]))
    if not items and rank(root) == 3 and not re.search(r'Layout$|Group$', root):
        return '<?xml version="1.0" encoding="utf-8"?>\n' + view_xml(name + '_root', root, name, 0, False).replace(
            'android:id="@+id/%s_root"' % name, ns) + ' />\n'
    fills = [v for v, (t, _) in items if FILL.search(t.split('.')[-1]) or t == 'FrameLayout' and re.search('contain|fragment|content', v)]
    refr = [v for v, (t, _) in items if REFRESH.search(t.split('.')[-1])]
    scroll = screen and not fills and len(items) > 8
    out, ind = [], 8 if scroll or root != 'LinearLayout' else 4
    inner = None
    if refr and fills: inner = fills.pop(0); fills.append(refr[0])
    for vid, (typ, text) in items:
        if vid == inner: continue
        x = view_xml(vid, typ, text, ind, bool(screen and vid in fills))
        if vid in refr and inner:
            out.append(x + '>\n' + view_xml(inner, views[inner][0], None, ind + 4, 'inner') + ' />\n' + ' ' * ind + '</%s>' % typ)
        else: out.append(x + ' />')
    body = '\n'.join(out)
    if scroll or root != 'LinearLayout':
        outer = 'ScrollView' if scroll else root
        lin = '    <LinearLayout %slayout_width="match_parent" %slayout_height="wrap_content" %sorientation="vertical">\n' % (A, A, A)
        return ('<?xml version="1.0" encoding="utf-8"?>\n<%s %s\n    %slayout_width="match_parent" %slayout_height="%s">\n%s%s\n    </LinearLayout>\n</%s>\n'
                % (outer, ns, A, A, hgt, lin, body, outer))
    return ('<?xml version="1.0" encoding="utf-8"?>\n<LinearLayout %s\n    %slayout_width="match_parent" %slayout_height="%s"\n'
            '    %sorientation="vertical">\n%s\n</LinearLayout>\n' % (ns, A, A, hgt, A, body))

def tab(rl, img, tv, text, badge=''):
    return ('''        <RelativeLayout android:id="@+id/%s" android:layout_width="0dp" android:layout_height="match_parent"
            android:layout_weight="1">
            <ImageView android:id="@+id/%s" android:layout_width="24dp" android:layout_height="24dp"
                android:layout_centerHorizontal="true" android:layout_marginTop="5dp" android:background="#FFB0BEC5" />
            <TextView android:id="@+id/%s" android:layout_width="wrap_content" android:layout_height="wrap_content"
                android:layout_below="@id/%s" android:layout_centerHorizontal="true" android:text="%s"
                android:textColor="#666666" android:textSize="11sp" />%s
        </RelativeLayout>
''' % (rl, img, tv, img, text, badge))
def badge(vid):
    return ('''
            <TextView android:id="@+id/%s" android:layout_width="8dp" android:layout_height="8dp"
                android:layout_toRightOf="@id/%s" android:layout_marginTop="4dp" android:background="#FFF44336"
                android:visibility="invisible" />''' % (vid, '%s'))
HAND = {'activity_main': '''<?xml version="1.0" encoding="utf-8"?>
<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"
    android:layout_width="match_parent" android:layout_height="match_parent" android:orientation="vertical">
    <com.braderex.common.view.NoScrollViewPager android:id="@+id/viewPager" android:layout_width="match_parent"
        android:layout_height="0dp" android:layout_weight="1" />
    <View android:layout_width="match_parent" android:layout_height="1dp" android:background="#FFE0E0E0" />
    <LinearLayout android:layout_width="match_parent" android:layout_height="50dp" android:background="#FFFFFFFF"
        android:orientation="horizontal">
''' + tab('rl_home', 'img_home', 'tv_home', '首页') + tab('rl_find_service', 'img_find_service', 'tv_find_service', '找服务')
    + tab('rl_solution', 'img_solution', 'tv_solution', '消息', badge('tv_count') % 'img_solution')
    + tab('rl_gwc', 'img_gwc', 'tv_guc', '购物车') + tab('rl_my', 'img_my', 'tv_my', '我的', badge('textView_messagetip2') % 'img_my')
    + '''    </LinearLayout>
</LinearLayout>
'''}
SCREENS = set()
for c in MAIN:
    if is_screen(c): SCREENS.update(targets(c))
for p in MAIN_P:
    if is_screen(os.path.basename(p)[:-5]): SCREENS.update(MAIN_P[p])
os.makedirs(RES + '/layout', exist_ok=True)
for f in glob.glob(RES + '/layout/*.xml'): os.remove(f)
placed = set()
for name in sorted(USED | set(VIEWS)):
    if name in HAND: xml = HAND[name]
    else: xml = layout_xml(name, VIEWS.get(name, {}), name in SCREENS)
    placed |= set(re.findall(r'@\+id/(\w+)', xml))
    open(RES + '/layout/%s.xml' % name, 'w', encoding='utf-8').write(xml)
have = set()
for f in glob.glob(RES + '/values/*.xml'):
    if not f.endswith('ids_layouts.xml'):
        have |= set(re.findall(r'<item[^>]*type="id"[^>]*name="(\w+)"|<item[^>]*name="(\w+)"[^>]*type="id"', open(f).read()) and
                    [a or b for a, b in re.findall(r'<item[^>]*type="id"[^>]*name="(\w+)"|<item[^>]*name="(\w+)"[^>]*type="id"', open(f).read())])
rest = sorted(ALLIDS - placed - have)
open(RES + '/values/ids_layouts.xml', 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s</resources>\n'
    % ''.join('    <item type="id" name="%s"/>\n' % i for i in rest))
for c in sorted(NOSRC): print('class without source, layout written as R.layout.%s: %s' % (NOSRC[c], c))
print('%d layouts, %d ids in layouts, %d ids only in ids_layouts.xml' % (len(USED | set(VIEWS)), len(placed), len(rest)))
