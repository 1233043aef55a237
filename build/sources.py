#!/usr/bin/env python3
"""Lays out the sources that the build compiles: every file of src/main/java and stubs/ except those
that build/excluded.txt names (a path relative to src/main/java, or stubs/..., or a folder ending in
'/'), as links in the folder given first. Paths given after it (files, folders or list files of src/main/java paths)
are taken in too (the try-compile command uses that)."""
import os, shutil, sys

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
java = os.path.join(top, 'src', 'main', 'java')
stubs = os.path.join(top, 'stubs')


def rel(path):
    path = os.path.abspath(path)
    return os.path.relpath(path, top) if path.startswith(stubs + os.sep) else os.path.relpath(path, java)


def read_list(path):
    with open(path) as f:
        return [l.split('#')[0].strip() for l in f if l.split('#')[0].strip()]


def expand(args):
    out = set()
    for a in args:
        p = os.path.abspath(a)
        if not os.path.exists(p) and os.path.exists(os.path.join(java, a)):
            p = os.path.join(java, a)
        if os.path.isfile(p) and not p.endswith(('.kt', '.java')):
            out |= expand([os.path.join(top, l) if l.startswith(('src/', 'stubs/')) else os.path.join(java, l)
                           for l in read_list(p)])
        elif os.path.isdir(p):
            for d, _, fs in os.walk(p):
                out |= {rel(os.path.join(d, f)) for f in fs if f.endswith(('.kt', '.java'))}
        else:
            out.add(rel(p))
    return out


def excluded(extra=()):
    rules = read_list(os.path.join(top, 'build', 'excluded.txt'))
    files = {r for r in rules if not r.endswith('/')}
    dirs = tuple(r for r in rules if r.endswith('/'))
    taken = expand(extra)
    return lambda rel: rel not in taken and (rel in files or rel.startswith(dirs))


def main():
    out = os.path.abspath(sys.argv[1])
    skip = excluded(sys.argv[2:])
    shutil.rmtree(out, ignore_errors=True)
    for root in (java, stubs):
        for d, _, fs in os.walk(root):
            for f in fs:
                src = os.path.join(d, f)
                if f.endswith(('.kt', '.java')) and not skip(rel(src)):
                    dst = os.path.join(out, 'main' if root == java else '', rel(src))
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    os.symlink(src, dst)


if __name__ == '__main__':
    main()
