#!/usr/bin/env python3
"""Unpacks the AARs that maven-dependency-plugin copied to <target>/aars: their classes (classes.jar,
libs/*.jar) into <target>/classes, their res, fixed for Debian's aapt v1 (framework API 29), into
<target>/aar-res/<name>/res, and <target>/aar-res/packages.txt (name and package of each AAR)."""
import os, re, shutil, subprocess, sys, zipfile

target = sys.argv[1]
classes, resout = os.path.join(target, 'classes'), os.path.join(target, 'aar-res')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
shutil.rmtree(resout, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
os.makedirs(resout)

known = set()  # (type, name) of the framework's resources
dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
for m in re.finditer(r'android:(\w+)/([\w.]+):', dump):
    known.add((m.group(1), m.group(2).replace('.', '_')))


def known_ref(kind, name):
    return (kind, name.replace('.', '_')) in known


services = {}


def unpack_jar(data):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for e in z.infolist():
            n = e.filename
            if e.is_dir() or n == 'META-INF/MANIFEST.MF' or re.search(r'\.(SF|RSA|DSA)$', n) \
                    or n.endswith('module-info.class') or n.startswith('META-INF/versions/'):
                continue
            if n.startswith('META-INF/services/'):
                services.setdefault(n, []).append(z.read(n))
                continue
            out = os.path.join(classes, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(z.read(n))


REF = re.compile(r'[@?]android:(?:(\w+)/)?([\w.]+)')


def unknown_refs(text):
    for m in REF.finditer(text):
        kind = m.group(1) or 'attr'
        if not known_ref(kind, m.group(2)):
            return True
    return False


def fix_styleable(m):
    seen, out = set(), []
    for a in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', m.group(2), re.S):
        text = a.group(0)
        name = re.search(r'name="([^"]+)"', text).group(1)
        if name in seen:
            continue
        seen.add(name)
        if name.startswith('android:'):
            if name == 'android:lStar':
                text = '<attr name="compat_android_lStar" format="float"/>'
            elif not known_ref('attr', name[8:]):
                continue
            else:
                text = '<attr name="%s"/>' % name
        elif name not in defined and 'format=' not in text and '<' not in text[1:]:
            text = '<attr name="%s" format="reference"/>' % name  # named but defined nowhere
        out.append(text)
    return m.group(1) + '\n'.join(out) + m.group(3)


def fix_values(text, macros):
    text = re.sub(r'<macro\b[^>]*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'<id(\s)', r'<item type="id"\1', text)
    text = re.sub(r'<dimen(\s[^>]*)>([^<]*%)</dimen>', r'<item type="dimen" format="fraction"\1>\2</item>', text)
    text = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', fix_styleable, text, flags=re.S)
    # style items and resources that name framework attributes newer than API 29
    def item(m):
        name = re.search(r'name="([^"]+)"', m.group(0))
        if name and name.group(1).startswith('android:') and not known_ref('attr', name.group(1)[8:]):
            return ''
        return '' if unknown_refs(m.group(0)) else m.group(0)
    text = re.sub(r'<item\b[^>]*?(?:/>|>.*?</item>)', item, text, flags=re.S)
    text = re.sub(r'<(color|dimen|string|integer|bool|drawable)\b[^>]*>[^<]*</\1>',
                  lambda m: '' if unknown_refs(m.group(0)) else m.group(0), text)
    return text


def fix_other(text, macros):
    text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = text.replace('@id/', '@+id/')
    def attr(m):
        if m.group(1) and not known_ref('attr', m.group(1)):
            return ''
        return '' if unknown_refs(m.group(2)) else m.group(0)
    return re.sub(r'\s(?:android:(\w+)|[\w:]+)="([^"]*)"', attr, text)


def too_new(folder):
    return any(re.fullmatch(r'v(\d+)', q) and int(q[1:]) > 29 for q in folder.split('-')[1:])


defined = set()  # attrs that some AAR defines with a format
for aar in os.listdir(os.path.join(target, 'aars')):
    with zipfile.ZipFile(os.path.join(target, 'aars', aar)) as z:
        for n in z.namelist():
            if n.startswith('res/values') and n.endswith('.xml'):
                for m in re.finditer(r'<attr\b([^>]*?)(/?)>(\s*(?:<!--.*?-->\s*)*<(enum|flag))?', z.read(n).decode('utf-8'), re.S):
                    if 'format=' in m.group(1) or m.group(3):
                        defined.add(re.search(r'name="([^"]+)"', m.group(1)).group(1))

packages = []
for aar in sorted(os.listdir(os.path.join(target, 'aars'))):
    if not aar.endswith('.aar'):
        continue
    name = aar[:-4]
    with zipfile.ZipFile(os.path.join(target, 'aars', aar)) as z:
        names = z.namelist()
        for n in names:
            if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                unpack_jar(z.read(n))
        manifest = z.read('AndroidManifest.xml').decode('utf-8')
        packages.append((name, re.search(r'package="([^"]+)"', manifest).group(1)))
        res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        if not res:
            continue
        macros = {}
        for n in res:
            if n.startswith('res/values'):
                for m in re.finditer(r'<macro name="(\w+)">([^<]*)</macro>', z.read(n).decode('utf-8')):
                    macros[m.group(1)] = m.group(2)
        base = os.path.join(resout, name)
        os.makedirs(base)
        with open(os.path.join(base, 'AndroidManifest.xml'), 'w') as f:
            f.write(manifest)
        for n in res:
            folder = n.split('/')[1]
            if too_new(folder):
                continue
            data = z.read(n)
            if n.endswith('.xml'):
                text = data.decode('utf-8')
                text = fix_values(text, macros) if folder.startswith('values') else fix_other(text, macros)
                data = text.encode('utf-8')
            out = os.path.join(base, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(data)

for n, parts in services.items():
    out = os.path.join(classes, n)
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, 'wb') as f:
        f.write(b'\n'.join(p.rstrip(b'\n') for p in parts) + b'\n')
with open(os.path.join(resout, 'packages.txt'), 'w') as f:
    f.writelines('%s %s\n' % p for p in packages)
