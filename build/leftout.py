#!/usr/bin/env python3
"""Finds the largest set of sources that compiles together and writes the rest into the pom's
<excludes> (the files still left out of the build).
Usage: [BUILD_DIR=dir] python3 build/leftout.py [--dry] [--report REGEX]
--why FILE[,FILE...] (with --dry) compiles the final set plus FILE and prints FILE's errors: what holds it out.
--dry leaves the pom as it is; --report prints the first round's errors of the files whose path
matches REGEX and, at the end, which of them are left out."""
import os, re, subprocess, sys, tempfile
B = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.environ.get('BUILD_DIR', os.path.join(B, 'target'))
rep = sys.argv[sys.argv.index('--report') + 1] if '--report' in sys.argv else None
os.chdir(B)
subprocess.run(['mvn', '-q', '-DbuildDir=' + T, 'generate-sources', 'dependency:build-classpath',
                '-Dmdep.outputFile=' + T + '/cp.txt'], check=True)
cp = open(T + '/cp.txt').read().strip() + ':' + T + '/aar-classes'
roots = ['src/main/java', 'stubs/java', os.path.relpath(T, B) + '/generated-sources/r']
files = []
for r in roots:
    for d, _, fs in os.walk(r):
        files += [os.path.join(d, f) for f in fs if f.endswith('.java')]
good = set(files)
out = tempfile.mkdtemp()
first = True
while True:
    with open(T + '/files.txt', 'w') as f:
        f.write('\n'.join(sorted(good)))
    p = subprocess.run(['javac', '-d', out, '-cp', cp, '-sourcepath', T + '/no-sourcepath', '-proc:none',
                        '-encoding', 'UTF-8', '-nowarn', '-Xmaxerrs', '100000', '-J-Xmx4g', '@' + T + '/files.txt'],
                       capture_output=True, text=True)
    bad = set(m.group(1) for m in re.finditer(r'^(\S+\.java):\d+: error', p.stderr, re.M))
    bad = set(os.path.relpath(b, B) for b in bad)
    if rep and first:
        first = False
        for block in re.split(r'\n(?=\S+\.java:\d+: error)', p.stderr):
            m = re.match(r'(\S+\.java):\d+: error', block)
            if m and re.search(rep, os.path.relpath(m.group(1), B)):
                print(block)
    print('round: %d compile, %d fail' % (len(good), len(bad & good)), flush=True)
    if not bad & good:
        if p.returncode != 0:
            print(p.stderr[-3000:]); sys.exit(1)
        break
    good -= bad
left = sorted(os.path.relpath(f, r) for r in roots[:2] for f in files if f.startswith(r + '/') and f not in good)
for f in sorted(files):
    if f.startswith('stubs/') and f not in good: print('stub left out:', f)
    if f.startswith(roots[2]) and f not in good: print('generated left out:', f)
    if rep and re.search(rep, f) and f not in good: print('left out:', f)
if '--why' in sys.argv or '--readme' in sys.argv:
    why = sys.argv[sys.argv.index('--why') + 1].split(',') if '--why' in sys.argv else \
        [f for f in files if f.startswith('src/main/java/') and f not in good]
    with open(T + '/files.txt', 'w') as f:
        f.write('\n'.join(sorted(good | set(why))))
    p = subprocess.run(['javac', '-d', out, '-cp', cp, '-sourcepath', T + '/no-sourcepath', '-proc:none',
                        '-encoding', 'UTF-8', '-nowarn', '-Xmaxerrs', '100000', '-J-Xmx4g', '@' + T + '/files.txt'],
                       capture_output=True, text=True)
    if '--readme' in sys.argv:
        names = set(os.path.basename(f)[:-5] for f in why)
        reason = {}
        for block in re.split(r'\n(?=\S+\.java:\d+: error)', p.stderr):
            m = re.match(r'(\S+\.java):\d+: error: (.*)', block)
            if not m or m.group(1) in reason:
                continue
            s = re.search(r'symbol:\s+(?:class|variable|method)\s+(\S+)', block)
            pk = re.search(r'package (\S+) does not exist', m.group(2))
            if s:
                r = 'needs %s (%s)' % (s.group(1), 'left out' if s.group(1) in names else 'missing or other member')
            elif pk:
                r = 'needs package %s (left out)' % pk.group(1)
            else:
                r = m.group(2)
            reason[m.group(1)] = r
        def uses(f):
            src = open(f, encoding='utf-8').read()
            u = sorted(n for n in names if n != os.path.basename(f)[:-5] and re.search(r'\b%s\b' % n, src))
            return 'uses left-out ' + ', '.join(u) if u else 'held out by the files above'
        for f in sorted(why):
            print('- `%s`: %s' % (f[len('src/main/java/'):], reason.get(f) or uses(f)))
    else:
        print('\n'.join(l for l in p.stderr.split('\n') if re.match(r'\S+\.java:\d+: error', l) or 'symbol:' in l)[:20000])
if '--dry' not in sys.argv:
    pom = open('pom.xml').read()
    block = ''.join('                        <exclude>%s</exclude>\n' % e for e in left)
    pom = re.sub(r'(<excludes>\n)(.*?)(\s*</excludes>)', lambda m: m.group(1) + block.rstrip('\n') + m.group(3), pom, flags=re.S)
    open('pom.xml', 'w').write(pom)
print('left out: %d of %d' % (len(left), len([f for f in files if not f.startswith('target/')])))
