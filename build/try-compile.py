#!/usr/bin/env python3
"""Try-compiles left-out files without touching the build or build/excluded.txt.

  python3 build/try-compile.py PATH...       the given files, folders or list files (paths relative
                                             to src/main/java, e.g. build/excluded.txt) against the
                                             last build (app/target/classes and its class path)
  python3 build/try-compile.py --whole [PATH...]
                                             the whole included tree plus the given paths from scratch

Prints the compilers' errors and, last, the files that have errors. Exit 0 when there are none."""
import os, re, subprocess, sys, tempfile

here = os.path.dirname(os.path.abspath(__file__))
top = os.path.dirname(here)
sys.path.insert(0, here)
import sources  # noqa: E402

target = os.path.join(top, 'app', 'target')


def compiler_cp():
    cached = os.path.join(top, 'build', 'compiler', 'target', 'classpath.txt')
    if not os.path.exists(cached):
        subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(here, 'compiler', 'pom.xml'),
                        'dependency:build-classpath', '-Dmdep.outputFile=' + cached], check=True)
    return open(cached).read().strip()


def run(paths, whole):
    work = tempfile.mkdtemp(prefix='try-compile-')
    cp = open(os.path.join(target, 'classpath.txt')).read().strip()
    if whole:
        srcdir = os.path.join(work, 'src')
        subprocess.run([sys.executable, os.path.join(here, 'sources.py'), srcdir] + paths, check=True)
        roots = [srcdir, os.path.join(target, 'generated-sources', 'r')]
        files = [os.path.join(d, f) for r in roots if os.path.isdir(r) for d, _, fs in os.walk(r)
                 for f in fs if f.endswith(('.kt', '.java'))]
    else:
        files = [os.path.join(top if f.startswith('stubs/') else sources.java, f) for f in sorted(sources.expand(paths))]
        cp = os.path.join(target, 'classes') + ':' + cp
    out = os.path.join(work, 'classes')
    plugins = os.path.join(target, 'plugins')
    kt = subprocess.run(['java', '-Xmx10g' if whole else '-Xmx3g', '-Xss8m', '-cp', compiler_cp(), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                         '-d', out, '-cp', cp, '-module-name', 'app', '-Xfriend-paths=' + os.path.join(target, 'classes'), '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-nowarn', '-Xnullability-annotations=@android.annotation:warn',
                         '-Xplugin=' + plugins + '/kotlin-compose-compiler-plugin-embeddable.jar',
                         '-Xplugin=' + plugins + '/kotlin-parcelize-compiler.jar',
                         '-Xplugin=' + plugins + '/kotlin-serialization-compiler-plugin-embeddable.jar'] + files,
                        capture_output=True, text=True)
    open(os.path.join(work, 'kotlinc.log'), 'w').write(kt.stdout + kt.stderr)
    errors = [l for l in (kt.stdout + kt.stderr).splitlines()
              if re.match(r'^(e: )?(file://)?\S+\.(kt|java):\d+:\d+:? (error:)?', l) and 'warning:' not in l
              or l.startswith('exception:')]
    java_files = [f for f in files if f.endswith('.java')]
    if java_files:
        listing = os.path.join(work, 'java-files')
        open(listing, 'w').write('\n'.join(java_files))
        jv = subprocess.run(['javac', '-J-Xmx6g' if whole else '-J-Xmx2g', '-d', out, '-cp', out + ':' + cp, '-nowarn', '-proc:none',
                             '-encoding', 'UTF-8', '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW',
                             '@' + listing], capture_output=True, text=True)
        open(os.path.join(work, 'javac.log'), 'w').write(jv.stderr)
        errors += [l for l in jv.stderr.splitlines() if re.match(r'^/.*\.java:\d+: error:', l)]
    bad = set()
    for e in errors:
        m = re.match(r'^(?:e: )?(?:file://)?(\S+?\.(?:kt|java))', e)
        if m:
            bad.add(os.path.realpath(m.group(1)))
    print('\n'.join(errors))
    print('\n# logs in ' + work)
    print('# files with errors: %d of %d' % (len(bad), len(files)))
    for b in sorted(bad):
        print(sources.rel(b) if b.startswith((sources.java, sources.stubs)) else b)
    return 1 if errors else 0


if __name__ == '__main__':
    args = sys.argv[1:]
    whole = '--whole' in args
    sys.exit(run([a for a in args if a != '--whole'], whole))
