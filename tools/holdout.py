#!/usr/bin/env python3
"""Moves (git mv) the source files that a Maven compile log names in errors from src/main/java to
src/unbuilt/java, at the same relative path. Usage: holdout.py LOG [--dry]"""
import os, re, subprocess, sys
log = open(sys.argv[1], encoding="utf-8", errors="replace").read()
top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
main = os.path.join(top, "src/main/java") + "/"
bad = set()
for m in re.finditer(r"file://(/[^\s:]+\.(?:kt|java)):\d+:\d+", log):
    bad.add(m.group(1))
for m in re.finditer(r"\[ERROR\] (/[^\s:]+\.(?:kt|java)):\[", log):
    bad.add(m.group(1))
moved = 0
for p in sorted(bad):
    if not p.startswith(main) or not os.path.exists(p):
        if not p.startswith(main): print("not movable:", p)
        continue
    rel = p[len(main):]
    dest = os.path.join(top, "src/unbuilt/java", rel)
    if "--dry" in sys.argv:
        print(rel); continue
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    subprocess.run(["git", "mv", p, dest], cwd=top, check=True)
    moved += 1
print("files with errors:", len(bad), "moved:", moved)
