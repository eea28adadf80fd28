#!/usr/bin/env python3
"""Finds the largest set of sources that compiles together and writes the rest into the pom's
<excludes> (the files still left out of the build). Usage: python3 build/leftout.py [--dry]"""
import os, re, subprocess, sys, tempfile
B = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(B, 'target')
os.chdir(B)
subprocess.run(['mvn', '-q', 'generate-sources', 'dependency:build-classpath',
                '-Dmdep.outputFile=' + T + '/cp.txt'], check=True)
cp = open(T + '/cp.txt').read().strip() + ':' + T + '/aar-classes'
roots = ['src/main/java', 'stubs/java', 'target/generated-sources/r']
files = []
for r in roots:
    for d, _, fs in os.walk(r):
        files += [os.path.join(d, f) for f in fs if f.endswith('.java')]
good = set(files)
out = tempfile.mkdtemp()
while True:
    with open(T + '/files.txt', 'w') as f:
        f.write('\n'.join(sorted(good)))
    p = subprocess.run(['javac', '-d', out, '-cp', cp, '-sourcepath', T + '/no-sourcepath', '-proc:none',
                        '-encoding', 'UTF-8', '-nowarn', '-Xmaxerrs', '100000', '-J-Xmx4g', '@' + T + '/files.txt'],
                       capture_output=True, text=True)
    bad = set(m.group(1) for m in re.finditer(r'^(\S+\.java):\d+: error', p.stderr, re.M))
    bad = set(os.path.relpath(b, B) for b in bad)
    print('round: %d compile, %d fail' % (len(good), len(bad & good)), flush=True)
    if not bad & good:
        if p.returncode != 0:
            print(p.stderr[-3000:]); sys.exit(1)
        break
    good -= bad
left = sorted(os.path.relpath(f, r) for r in roots[:2] for f in files if f.startswith(r + '/') and f not in good)
for f in sorted(files):
    if f.startswith('stubs/') and f not in good: print('stub left out:', f)
    if f.startswith('target/') and f not in good: print('generated left out:', f)
if '--dry' not in sys.argv:
    pom = open('pom.xml').read()
    block = ''.join('                        <exclude>%s</exclude>\n' % e for e in left)
    pom = re.sub(r'(<excludes>\n)(.*?)(\s*</excludes>)', lambda m: m.group(1) + block.rstrip('\n') + m.group(3), pom, flags=re.S)
    open('pom.xml', 'w').write(pom)
print('left out: %d of %d' % (len(left), len([f for f in files if not f.startswith('target/')])))
