#!/usr/bin/env python3
"""Computes the flat dependency list of android-libs/pom.xml: resolves the POMs of the roots (deps/roots.txt,
one group:artifact:version a line) breadth first with Maven, keeps the highest version of each artifact, skips
Kotlin-multiplatform roots in favour of their -android/-jvm artifacts and the groups in deps/excl.txt, and prints
"group artifact version packaging [KMP]" a line.  Usage: resolve.py roots.txt excl.txt"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET, concurrent.futures as cf
M2 = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"
def pom_path(g, a, v): return f"{M2}/{g.replace('.','/')}/{a}/{v}/{a}-{v}.pom"
def fetch(gav):
    g,a,v = gav
    if os.path.exists(pom_path(g,a,v)): return True
    r = subprocess.run(["mvn","-q","dependency:get",f"-Dartifact={g}:{a}:{v}:pom","-Dtransitive=false"],capture_output=True,text=True)
    ok = os.path.exists(pom_path(g,a,v))
    if not ok: print("FAIL", gav, r.stdout[-300:], file=sys.stderr)
    return ok
def vkey(v):
    parts = re.split(r"[.\-]", v)
    out=[]
    for p in parts:
        out.append((1,int(p),"") if p.isdigit() else (0,0,p))
    # release > alpha/beta/rc
    return out
def better(v1, v2):
    def norm(v):
        m = re.match(r"^([\d.]+)(.*)$", v)
        nums = tuple(int(x) for x in m.group(1).strip('.').split('.')) if m else (0,)
        pre = m.group(2) if m else v
        return nums + (0,)*(4-len(nums)), (1 if pre=="" else 0), pre
    return norm(v1) > norm(v2)
def parse(g,a,v):
    t = ET.parse(pom_path(g,a,v)).getroot()
    text = open(pom_path(g,a,v)).read()
    props = {"project.version": v, "project.groupId": g, "pom.version": v}
    pe = t.find(NS+"properties")
    if pe is not None:
        for c in pe: props[c.tag.replace(NS,"")] = (c.text or "").strip()
    par = t.find(NS+"parent")
    parent = None
    if par is not None:
        parent = (par.find(NS+"groupId").text, par.find(NS+"artifactId").text, par.find(NS+"version").text)
        props.setdefault("project.parent.version", parent[2])
    pk = t.find(NS+"packaging"); pk = pk.text.strip() if pk is not None else "jar"
    def sub(s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    dm = {}
    dme = t.find(NS+"dependencyManagement")
    if dme is not None:
        for d in dme.iter(NS+"dependency"):
            vv = d.find(NS+"version")
            if vv is not None: dm[(sub(d.find(NS+"groupId").text), sub(d.find(NS+"artifactId").text))] = sub(vv.text)
    deps = []
    ds = t.find(NS+"dependencies")
    if ds is not None:
        for d in ds.findall(NS+"dependency"):
            gg = sub(d.find(NS+"groupId").text); aa = sub(d.find(NS+"artifactId").text)
            sc = d.find(NS+"scope"); sc = sc.text if sc is not None else "compile"
            op = d.find(NS+"optional"); op = op is not None and op.text.strip()=="true"
            if sc not in ("compile","runtime") or op: continue
            vv = d.find(NS+"version"); vv = sub(vv.text) if vv is not None else dm.get((gg,aa))
            if vv is None: vv = "?"
            vv = vv.strip("[]()").split(",")[0]
            deps.append((gg,aa,vv))
    kmp = "published-with-gradle-metadata" in text and any(x[1] in (a+"-android", a+"-jvm", a+"-desktop") for x in deps)
    return pk, deps, kmp, parent
roots = [l.split() [0] for l in open(sys.argv[1]) if l.strip() and not l.startswith("#")]
pins = {}
for l in open(sys.argv[1]):
    if l.strip() and not l.startswith("#"):
        g,a,v = l.split()[0].split(":")[:3]; pins[(g,a)] = v
excl = set(l.strip() for l in open(sys.argv[2]) if l.strip() and not l.startswith("#")) if len(sys.argv)>2 else set()
chosen = dict(pins)
info = {}
changed = True
while changed:
    changed = False
    todo = [(g,a,v) for (g,a),v in chosen.items() if (g,a,v) not in info and v != "?"]
    with cf.ThreadPoolExecutor(8) as ex: oks = list(ex.map(fetch, todo))
    for gav, ok in zip(todo, oks):
        if not ok: info[gav] = ("missing", [], False, None); continue
        info[gav] = parse(*gav)
    for (g,a),v in list(chosen.items()):
        if (g,a,v) not in info: changed = True; continue
        for (dg,da,dv) in info[(g,a,v)][1]:
            if f"{dg}:{da}" in excl or dg in excl: continue
            if (dg,da) in pins: continue
            cur = chosen.get((dg,da))
            if cur is None or (dv!="?" and cur!="?" and better(dv,cur)):
                chosen[(dg,da)] = dv; changed = True
for (g,a),v in sorted(chosen.items()):
    pk, deps, kmp, parent = info.get((g,a,v), ("?",[],False,None))
    print(g, a, v, pk, "KMP" if kmp else "")
