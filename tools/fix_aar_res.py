#!/usr/bin/env python3
"""Rewrites the AARs' resources (argument: the folder holding one res/ folder per AAR) into the forms that
Debian's aapt v1 reads: <id> tags as <item type="id">, aapt2 macros substituted where they are used, no format
on attributes the framework defines, and no attributes of API levels past 29."""
import os, re, sys
root = sys.argv[1]
macros = {}
files = []
for d, _, fs in os.walk(root):
    for f in fs:
        if f.endswith(".xml"):
            files.append(os.path.join(d, f))
MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>\s*')
for p in files:
    for m in MACRO.finditer(open(p, encoding="utf-8").read()):
        macros[m.group(1)] = m.group(2).strip()
for p in files:
    s = open(p, encoding="utf-8").read()
    t = MACRO.sub("", s)
    t = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'<id name="([^"]*)">[^<]*</id>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
    t = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', t)
    t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    t = re.sub(r'^.*android:lStar.*\n', '', t, flags=re.M)
    t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
    if t != s:
        open(p, "w", encoding="utf-8").write(t)
# aapt v1 needs an id declared before a layout names it with @id/ (aapt2 takes forward references).
for lib in os.listdir(root):
    res = os.path.join(root, lib, "res")
    if not os.path.isdir(res):
        continue
    ids = set()
    for d, _, fs in os.walk(res):
        for f in fs:
            if f.endswith(".xml"):
                ids.update(re.findall(r'"@id/([A-Za-z0-9_.]+)"', open(os.path.join(d, f), encoding="utf-8").read()))
    if ids:
        os.makedirs(os.path.join(res, "values"), exist_ok=True)
        with open(os.path.join(res, "values", "zz_forward_ids.xml"), "w") as out:
            out.write("<resources>\n" + "".join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")
