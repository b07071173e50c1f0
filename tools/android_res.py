#!/usr/bin/env python3
"""The resource step of the build (run by app.xml before the compile).

Debian's aapt (API 29) compiles src/main/res with the res/ of every unpacked AAR (libs/target/aar) into
greg.io.care_app_android.R, one R for each library package (--extra-packages), and the resource package
that Robolectric reads; it then writes com/android/tools/test_config.properties for Robolectric.
aapt knows no attribute newer than API 29 and no aapt2-only tag, so the copies of the libraries' res that it
reads leave those out (folders for API 30 and up, unknown android: attributes and items, <macro> ...).
android: attributes newer than API 29 that the libraries' styleables name are put back into the generated
R (their SDK 35 ids, from android-all), since the libraries' code reads their indices.
`android_res.py unpack` (run by libs/pom.xml) unpacks each AAR into libs/target/aar/<name>/ and its classes
into libs/target/classes.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
AARS = os.path.join(ROOT, 'libs', 'target', 'aar')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_RES = os.path.join(ROOT, 'src', 'main', 'res')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')
OUT = os.path.join(TARGET, 'aapt')
GEN = os.path.join(TARGET, 'generated-sources', 'r')
PACKAGE = 'greg.io.care_app_android'
ANDROID_ALL = '15-robolectric-14663667-2'
DROPPED_TAGS = ('macro', 'staging-public-group', 'staging-public-group-final', 'overlayable', 'public')


def framework_names():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    names = set()
    for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:(\w+)/(\S+): flags=0x40000000', out):
        names.add((m.group(1), m.group(2)))
    return names


def too_new(folder):
    m = re.search(r'-v(\d+)$', folder)
    return m is not None and int(m.group(1)) > 29


def dedupe_attrs(m):
    seen = set()

    def once(a):
        if a.group(1) in seen:
            return ''
        seen.add(a.group(1))
        return a.group(0)
    return re.sub(r'<attr\s[^>]*?name="([^"]+)"[^>]*?(/>|>.*?</attr>)', once, m.group(0), flags=re.S)


def collect_macros(dirs):
    macros = {}
    for res in dirs:
        for folder in os.listdir(res):
            if folder.startswith('values'):
                for name in os.listdir(os.path.join(res, folder)):
                    text = open(os.path.join(res, folder, name), encoding='utf-8').read()
                    for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', text, flags=re.S):
                        macros[m.group(1)] = m.group(2).strip()
    return macros


def filter_xml(text, known, macros):
    for _ in range(5):
        text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    attrs = {n for t, n in known if t == 'attr'}

    def known_ref(m):
        return (m.group(1), m.group(2)) in known or m.group(1) in ('id',)

    text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
    text = re.sub(r'"@id/', '"@+id/', text)
    # aapt takes no fraction for a dimen (Material's FAB corner, 30 % of 56dp)
    text = re.sub(r'(<dimen\s+name="[^"]+">)\s*[\d.]+%\s*</dimen>', r'\g<1>16dp</dimen>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:\w+)"', r'<attr name="\1"', text)
    text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe_attrs, text, flags=re.S)
    for tag in DROPPED_TAGS:
        text = re.sub(r'<%s\b[^>]*/>' % tag, '', text)
        text = re.sub(r'<%s\b.*?</%s>' % (tag, tag), '', text, flags=re.S)
    # android: attributes and style items that API 29 doesn't know
    text = re.sub(r'\s+android:(\w+)\s*=\s*"[^"]*"',
                  lambda m: m.group(0) if m.group(1) in attrs else '', text)
    text = re.sub(r'<item\s+name="android:(\w+)"[^>]*?(/>|>.*?</item>)',
                  lambda m: m.group(0) if m.group(1) in attrs else '', text, flags=re.S)
    text = re.sub(r'<attr\s+name="android:(\w+)"[^>]*?(/>|>.*?</attr>)',
                  lambda m: m.group(0) if m.group(1) in attrs else '', text, flags=re.S)
    # items whose value names a framework resource that API 29 doesn't have
    text = re.sub(r'<item\b[^>]*>\s*[?@]\*?android:(?:attr/)?(\w+)\s*</item>',
                  lambda m: m.group(0) if ('attr', m.group(1)) in known or '/' in m.group(0).split('android:')[1].split('<')[0] else '', text)
    text = re.sub(r'<item\b[^>]*>\s*@\*?android:(\w+)/(\w+)\s*</item>',
                  lambda m: m.group(0) if known_ref(m) else '', text)
    return text


def copy_res(src, dst, known, macros):
    for folder in os.listdir(src):
        if too_new(folder) or not os.path.isdir(os.path.join(src, folder)):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, name), os.path.join(dst, folder, name)
            if name.endswith('.xml'):
                with open(s, encoding='utf-8') as f:
                    text = f.read()
                with open(d, 'w', encoding='utf-8') as f:
                    f.write(filter_xml(text, known, macros))
            else:
                shutil.copyfile(s, d)


def dropped_styleable_attrs(dirs, known):
    """The android: attributes of the libraries' styleables that API 29 doesn't know."""
    dropped = {}
    for res in dirs:
        for folder in os.listdir(res):
            if not folder.startswith('values') or too_new(folder):
                continue
            for name in os.listdir(os.path.join(res, folder)):
                text = open(os.path.join(res, folder, name), encoding='utf-8').read()
                for m in re.finditer(r'<declare-styleable\s+name="([^"]+)"[^>]*>(.*?)</declare-styleable>', text, flags=re.S):
                    for a in re.finditer(r'<attr\s[^>]*?name="android:(\w+)"', m.group(2)):
                        if ('attr', a.group(1)) not in known:
                            dropped.setdefault(m.group(1).replace('.', '_'), set()).add(a.group(1))
    return dropped


def sdk_attr_ids():
    jar = os.path.expanduser('~/.m2/repository/org/robolectric/android-all/%s/android-all-%s.jar' % (ANDROID_ALL, ANDROID_ALL))
    out = subprocess.run(['javap', '-constants', '-cp', jar, 'android.R$attr'], capture_output=True, text=True).stdout
    return {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (-?\d+);', out)}


def put_back_attrs(dropped):
    ids = sdk_attr_ids()
    for folder, _, files in os.walk(GEN):
        for f in files:
            path = os.path.join(folder, f)
            text = open(path, encoding='utf-8').read()
            for styleable, attrs in dropped.items():
                m = re.search(r'public static final int\[\] %s = \{([^}]*)\};' % styleable, text)
                if not m:
                    continue
                end = text.find('public static final int[]', m.end())
                end = len(text) if end < 0 else end
                block = text[m.end():end]
                values = [int(v, 16) for v in re.findall(r'0x[0-9a-f]+', m.group(1))]
                consts = re.findall(r'public static final int %s_(\w+) = (\d+);' % styleable, block)
                pairs = [(values[int(i)], n) for n, i in consts]
                pairs += [(ids[a], 'android_' + a) for a in attrs if a in ids]
                pairs.sort()
                index = {n: i for i, (_, n) in enumerate(pairs)}
                block = re.sub(r'(public static final int %s_(\w+) = )\d+;' % styleable,
                               lambda c: '%s%d;' % (c.group(1), index[c.group(2)]), block)
                block = ''.join('\n        public static final int %s_android_%s = %d;' % (styleable, a, index['android_' + a])
                                for a in sorted(attrs) if a in ids) + block
                array = 'public static final int[] %s = {\n            %s\n        };' % (
                    styleable, ', '.join('0x%08x' % v for v, _ in pairs))
                text = text[:m.start()] + array + block + text[end:]
            open(path, 'w', encoding='utf-8').write(text)


def library_dirs():
    libs = []
    for name in sorted(os.listdir(AARS)):
        res, manifest = os.path.join(AARS, name, 'res'), os.path.join(AARS, name, 'AndroidManifest.xml')
        package = None
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            package = m and m.group(1)
        libs.append((name, res if os.path.isdir(res) and os.listdir(res) else None, package))
    return libs


def unpack():
    files = os.path.join(ROOT, 'libs', 'target', 'aar-files')
    classes = os.path.join(ROOT, 'libs', 'target', 'classes')
    skip = re.compile(r'^(META-INF/[^/]+\.(SF|RSA|DSA)|META-INF/MANIFEST\.MF|module-info\.class)$')
    os.makedirs(classes, exist_ok=True)
    for name in sorted(os.listdir(files)):
        dest = os.path.join(AARS, name[:-4])
        if os.path.isdir(dest) and os.path.getmtime(dest) >= os.path.getmtime(os.path.join(files, name)):
            continue
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(files, name)) as aar:
            aar.extractall(dest)
        jars = [os.path.join(dest, 'classes.jar')]
        if os.path.isdir(os.path.join(dest, 'libs')):
            jars += [os.path.join(dest, 'libs', j) for j in os.listdir(os.path.join(dest, 'libs')) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not skip.match(n)])


def main():
    known = framework_names()
    shutil.rmtree(OUT, ignore_errors=True)
    os.makedirs(OUT)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    res_dirs, packages = [], []
    libraries = library_dirs()
    macros = collect_macros([res for _, res, _ in libraries if res])
    for name, res, package in libraries:
        if package and package != PACKAGE and package not in packages:
            packages.append(package)
        if res:
            dst = os.path.join(OUT, 'res', name)
            copy_res(res, dst, known, macros)
            res_dirs.append(dst)
    apk = os.path.join(OUT, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', FRAMEWORK, '-J', GEN, '-F', apk]
    if os.path.isdir(APP_RES):
        cmd += ['-S', APP_RES]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    cmd += ['--extra-packages', ':'.join(packages)]
    run = subprocess.run(cmd, capture_output=True, text=True)
    if run.returncode != 0:
        sys.stderr.write(run.stderr)
        sys.exit(1)
    put_back_attrs(dropped_styleable_attrs([res for _, res, _ in libraries if res], known))
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_assets=%s\n' % ASSETS)
        f.write('android_custom_package=%s\n' % PACKAGE)


if __name__ == '__main__':
    unpack() if sys.argv[1:] == ['unpack'] else main()
