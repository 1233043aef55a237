#!/usr/bin/env python3
"""Links src/main/res with the libraries' res (unpacked by unpack-aars.py) with Debian's aapt v1:
R.java for com.jalletia.one, for every library package and for every other package that the code
imports R from, into <target>/generated-sources/r, and the resource APK <target>/resources.ap_."""
import os, re, subprocess, sys

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target, res_dirs = sys.argv[1], sys.argv[2:]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# packages from which the code imports R besides its own
CODE_R = ['app', 'res', 'resources', 'app.di', 'design', 'common', 'com.jalletia.common', 'app.res',
          'app.resources', 'app.core', 'app.community.screens', 'com.caldedex.libseeuid', 'app.ble.ui']

libs, packages = [], []
for d in res_dirs:
    with open(os.path.join(d, 'packages.txt')) as f:
        for line in f:
            name, pkg = line.split()
            packages.append(pkg)
            if os.path.isdir(os.path.join(d, name, 'res')):
                libs.append(os.path.join(d, name, 'res'))
out = os.path.join(target, 'generated-sources', 'r')
os.makedirs(out, exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', os.path.join(top, 'src', 'main', 'AndroidManifest.xml'), '-S', os.path.join(top, 'src', 'main', 'res'),
       '-S', os.path.join(top, 'src', 'main', 'res-lib-public')]  # the held ids of library resources
for lib in libs:
    cmd += ['-S', lib]
cmd += ['-I', FRAMEWORK, '-J', out, '-F', os.path.join(target, 'resources.ap_'),
        '--extra-packages', ':'.join(sorted(set(packages + CODE_R) - {'com.jalletia.one'})),
        '--min-sdk-version', '24', '--target-sdk-version', '34']
r = subprocess.run(cmd)
if r.returncode:
    sys.exit(r.returncode)
# core's ColorStateListItem reads android:lStar (an alias of the local attr), which API 29 lacks: unpack-aars.py put a local attr there
for d, _, fs in os.walk(out):
    for f in fs:
        path = os.path.join(d, f)
        text = open(path).read()
        if 'ColorStateListItem_compat_android_lStar' in text:
            text = re.sub(r'(public static final int ColorStateListItem_compat_android_lStar = (\d+);)',
                          r'\1\n        public static final int ColorStateListItem_android_lStar = \2;', text)
            open(path, 'w').write(text)
