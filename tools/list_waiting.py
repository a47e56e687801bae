#!/usr/bin/env python3
"""Prints the files waiting in src/unbuilt/java, one folder a line with its files, for the README."""
import collections, os
root = os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), "src/unbuilt/java")
by_dir = collections.defaultdict(list)
for d, _, fs in os.walk(root):
    for f in fs:
        by_dir[os.path.relpath(d, root)].append(f)
for d in sorted(by_dir):
    print(f"- `{d}/`: " + ", ".join(sorted(by_dir[d])))
