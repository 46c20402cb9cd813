#!/usr/bin/env python3
"""Writes the R classes: the app's R (from aapt's R.java, comments dropped) and, for each library package
with an R.txt, an R with exactly that library's symbols at the app's values (non-final, as library code expects).
Usage: gen-r.py AAPT_R_JAVA OUT_DIR SKIP_PACKAGES(comma) AAR_DIR..."""
import os, re, sys
rjava, out, skip, aars = sys.argv[1], sys.argv[2], set(sys.argv[3].split(',')), sys.argv[4:]
src = open(rjava, encoding='utf-8').read()
src = re.sub(r'/\*.*?\*/', '', src, flags=re.S)
src = '\n'.join(l for l in src.splitlines() if l.strip() and not l.strip().startswith('//'))
app = re.search(r'^package ([\w.]+);', src, re.M).group(1)
def write(pkg, body):
    d = os.path.join(out, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w', encoding='utf-8').write(body)
write(app, src + '\n')
vals = {}
cls = None
for l in src.splitlines():
    m = re.match(r'\s*public static final class (\w+)', l)
    if m: cls = m.group(1); continue
    m = re.match(r'\s*public static final (int\[\]|int) (\w+)\s*=\s*(.*);', l)
    if m: vals[(cls, m.group(2))] = (m.group(1), m.group(3))
# int[] values may span lines
for m in re.finditer(r'public static final int\[\] (\w+)\s*=\s*(\{.*?\});', src, re.S):
    vals[('styleable', m.group(1))] = ('int[]', ' '.join(m.group(2).split()))
pkgs = {}
for a in aars:
    man, rtxt = os.path.join(a, 'AndroidManifest.xml'), os.path.join(a, 'R.txt')
    if not (os.path.exists(man) and os.path.exists(rtxt)): continue
    pkg = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read()).group(1)
    if pkg in skip or pkg == app: continue
    syms = pkgs.setdefault(pkg, {})
    for l in open(rtxt, encoding='utf-8'):
        p = l.split()
        if len(p) >= 3: syms.setdefault(p[1], set()).add(p[2])
for pkg, syms in pkgs.items():
    if not any(syms.values()): continue
    b = [f'package {pkg};', 'public final class R {']
    for t in sorted(syms):
        b.append(f'  public static final class {t} {{')
        for n in sorted(syms[t]):
            if (t, n) not in vals:
                print(f'missing {pkg} {t} {n}', file=sys.stderr)
            kind, v = vals.get((t, n), ('int', '0'))
            b.append(f'    public static {kind} {n} = {v};')
        b.append('  }')
    b.append('}')
    write(pkg, '\n'.join(b) + '\n')
