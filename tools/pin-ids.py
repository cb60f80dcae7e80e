#!/usr/bin/env python3
# Writes src/main/res/values/public.xml: every resource defined in src/main/res whose (type, name) stands in an
# R$<type>.java table of src/main/java gets that table's id. Run from the repository root after adding resources.
import re, glob, os, sys
root = sys.argv[1] if len(sys.argv) > 1 else '.'
ids = {}
for f in glob.glob(root + '/src/main/java/**/R$*.java', recursive=True):
    t = f.split('R$')[1][:-5]
    for n, v in re.findall(r'int (\w+) = (0x[0-9a-fA-F]+|\d+);', open(f).read()):
        ids[(t, n)] = int(v, 0)
have = set()
res = root + '/src/main/res'
for d in os.listdir(res):
    typ = d.split('-')[0]
    for f in os.listdir(os.path.join(res, d)):
        if typ == 'values':
            if f == 'public.xml': continue
            s = open(os.path.join(res, d, f)).read()
            for tag, name in re.findall(r'<(string|color|dimen|integer|bool|style|drawable|plurals|array|string-array|integer-array|font)\s+name="([^"]+)"', s):
                have.add(({'string-array': 'array', 'integer-array': 'array'}.get(tag, tag), name))
            for typ2, name in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', s) + [(b, a) for a, b in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', s)]:
                have.add((typ2, name))
        else:
            have.add((typ, f.split('.')[0]))
pins = sorted((ids[k], k) for k in have if k in ids)
out = ['<?xml version="1.0" encoding="utf-8"?>',
       '<!-- Ids from the R$*.java tables of the first commit, kept for the resources written here (made by a script). -->',
       '<resources>']
out += ['    <public type="%s" name="%s" id="0x%08x" />' % (t, n, i) for i, (t, n) in pins]
out += ['</resources>', '']
open(res + '/values/public.xml', 'w').write('\n'.join(out))
print(len(pins), 'ids pinned')
