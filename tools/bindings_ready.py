#!/usr/bin/env python3
"""Lists (and with --move brings back, git mv) the data-binding classes waiting in
src/unbuilt/java/com/elvodex/databinding that now compile against a finished build of the tree.
Usage: tools/bindings_ready.py BUILD_DIR [--move]
BUILD_DIR is the -DbuildDir of a `mvn -B -o -q compile` just run (its android-libs/classes and
app/classes are the classpath). Only javac runs here, a few seconds; compile with Maven afterwards.
The layouts of all mapped bindings are written already (tools/res/gen_layouts.py)."""
import glob
import os
import re
import subprocess
import sys
import tempfile

TOP = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))


def classpath(build):
    out = os.path.join(build, 'bindings-ready-cp.txt')
    subprocess.run(['mvn', '-B', '-o', '-q', '-f', os.path.join(TOP, 'android-libs/pom.xml'), 'dependency:build-classpath',
                    '-Dmdep.outputFile=' + out, '-DbuildDir=' + build], check=True, stdout=subprocess.DEVNULL)
    jars = [p for p in open(out).read().strip().split(':') if p.endswith('.jar')]
    return ':'.join([os.path.join(build, 'android-libs/classes')] + jars + [os.path.join(build, 'app/classes')])


def main():
    if len(sys.argv) < 2:
        sys.exit(__doc__)
    build, move = os.path.abspath(sys.argv[1]), '--move' in sys.argv
    cp = classpath(build)
    os.chdir(TOP)
    runtime = glob.glob('stubs/java/androidx/**/*.java', recursive=True) + \
        glob.glob('src/main/java/androidx/databinding/*.java') + \
        glob.glob('src/main/java/com/aa/swipe/generated/callback/*.java') + ['src/main/java/com/aa/swipe/BR.java']
    cand = set(glob.glob('src/*/java/com/elvodex/databinding/*.java'))
    if os.path.exists('src/unbuilt/java/com/aa/swipe/DataBinderMapperImpl.java'):
        cand.add('src/unbuilt/java/com/aa/swipe/DataBinderMapperImpl.java')
    with tempfile.TemporaryDirectory() as out:
        while True:
            r = subprocess.run(['javac', '-nowarn', '-proc:none', '-Xmaxerrs', '100000', '-d', out, '-cp', cp]
                               + sorted(runtime) + sorted(cand), capture_output=True, text=True)
            bad = set(re.findall(r'^(src/\S+?\.java):\d+: error', r.stdout + r.stderr, re.M))
            if not bad:
                break
            if not bad & cand:
                sys.exit('errors outside the binding classes:\n' + (r.stdout + r.stderr)[:3000])
            cand -= bad
    ready = sorted(f for f in cand if f.startswith('src/unbuilt/'))
    for f in ready:
        print(f)
        if move:
            dest = 'src/main/' + f[len('src/unbuilt/'):]
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            if subprocess.run(['git', 'mv', f, dest], stderr=subprocess.DEVNULL).returncode:
                os.replace(f, dest)  # a new file, not yet in git
    print('%d waiting binding classes compile now%s' % (len(ready), ' (moved)' if move and ready else ''))


if __name__ == '__main__':
    main()
