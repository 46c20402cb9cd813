#!/usr/bin/env python3
"""Copies a library res/ dir to OUT, rewritten where aapt 1 refuses aapt2-only syntax:
<id name=x/> -> <item type="id" name=x/>; android: attrs in a styleable lose their format and duplicates;
@id/x in layouts -> @+id/x; folders for API levels above 29 dropped."""
import os, re, shutil, sys
src, out = sys.argv[1], sys.argv[2]
def dedup(m):
    seen = set()
    def one(a):
        n = re.search(r'name="([^"]+)"', a.group(0)).group(1)
        if n in seen:
            return ''
        seen.add(n)
        return a.group(0)
    return re.sub(r'<attr\s[^>]*?/>', one, m.group(0))
shutil.rmtree(out, ignore_errors=True)
for d in sorted(os.listdir(src)):
    m = re.search(r'-v(\d+)(-|$)', d)
    if m and int(m.group(1)) > 29:
        continue
    os.makedirs(os.path.join(out, d))
    for f in os.listdir(os.path.join(src, d)):
        p, q = os.path.join(src, d, f), os.path.join(out, d, f)
        if d.startswith('values') and f.endswith('.xml'):
            s = open(p, encoding='utf-8').read()
            s = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")', r'\1\2', s)
            s = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', s)
            s = re.sub(r'<declare-styleable.*?</declare-styleable>', dedup, s, flags=re.S)
            open(q, 'w', encoding='utf-8').write(s)
        elif d.startswith('layout') and f.endswith('.xml'):
            open(q, 'w', encoding='utf-8').write(open(p, encoding='utf-8').read().replace('"@id/', '"@+id/'))
        else:
            shutil.copy(p, q)
