#!/usr/bin/env python3
"""Rewrites an unpacked AAR's res folder into what Debian's aapt (v1) reads:
<id name="x"/> becomes <item type="id" name="x"/>; the API 31 attribute android:lStar is dropped;
<macro> values (aapt2 only) are put in place of each @macro/ reference; an attribute named twice in one
declare-styleable is kept once; folders for API 30 and up (newer than aapt's framework) are
dropped; layouts declare the ids they name, and the framework's own attributes lose the format that would define them again."""
import os, re, shutil, sys

res = sys.argv[1]
for d in os.listdir(res):
    if re.search(r'-v(3\d|[4-9]\d)\b', d):
        shutil.rmtree(os.path.join(res, d))
files = []
for root, _, names in os.walk(res):
    files += [os.path.join(root, n) for n in names if n.endswith('.xml')]

macros = {}
MACRO = re.compile(r'<macro name="([^"]+)">(.*?)</macro>', re.S)
for f in files:
    if '/values' in f:
        for name, value in MACRO.findall(open(f, encoding='utf-8').read()):
            macros[name] = value.strip()
for _ in range(5):
    for k, v in macros.items():
        macros[k] = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), v)

def dedupe_styleable(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
        if a and a.group(1) in seen:
            continue
        if a:
            seen.add(a.group(1))
        out.append(line)
    return '\n'.join(out)

for f in files:
    s = open(f, encoding='utf-8').read()
    t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
    if '/layout' in f:
        t = t.replace('"@id/', '"@+id/')
    if '/values' in f:
        t = MACRO.sub('', t)
        t = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        t = re.sub(r'<attr name="android:lStar"\s*/>', '', t)
        t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', t)
        t = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe_styleable, t, flags=re.S)
    if t != s:
        open(f, 'w', encoding='utf-8').write(t)
