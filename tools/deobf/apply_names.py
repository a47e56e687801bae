#!/usr/bin/env python3
"""Point references to obfuscated LIBRARY classes at the real library classes, in place.

Run from the repository root (or pass --root):
    python3 tools/deobf/apply_names.py [--root DIR] [--dry-run] [--verbose] [--include-binding]

Reads tools/deobf/names.tsv (format described at its top) and rewrites the Kotlin/Java
sources under <root>/src/main/java and <root>/src/unbuilt/java:
  * imports of a mapped name (import Pi.a_2 -> import javax.inject.Provider), Kotlin aliases kept;
  * the simple-name uses of that import in the file (a_2 -> Provider), or the fully qualified
    real name where the real simple name would clash with another name of the file;
  * fully qualified inline uses (Pi.a_2<X> -> javax.inject.Provider<X>) and nested names
    (A2.f_2.a_2 -> androidx.room.util.TableInfo.Column);
  * the member letters listed in names.tsv, only in static calls / static field reads written
    on the class name itself (e_2.a(x) -> UnsafeCasts.unsafeCast(x)); in Kotlin files calls on
    facade classes become Kotlin calls (h_2.c(m) -> m.asStateFlow(), plus its import).
Strings and comments are left alone, and so are the data-binding files (com/elvodex/databinding,
DataBinderMapperImpl) unless --include-binding is given. Running it twice
changes nothing more.
"""
import argparse
import collections
import os
import re
import sys

HERE = os.path.dirname(os.path.abspath(__file__))
SOURCE_DIRS = ("src/main/java", "src/unbuilt/java")
EXCLUDED = ("com/elvodex/databinding/", "com/aa/swipe/DataBinderMapperImpl.java")
OBF_SEG = re.compile(r"^[A-Za-z][A-Za-z0-9]{0,4}_\d$")
CHAIN = re.compile(r"(?<![\w$.])[A-Za-z_$][\w$]*(?:\.[A-Za-z_$][\w$]*)*")
IMPORT = re.compile(r"^[ \t]*import[ \t]+(static[ \t]+)?([\w.`$]+)(?:[ \t]+as[ \t]+(\w+))?[ \t]*;?[ \t]*(?://.*)?$", re.M)
FACADE_KINDS = ("top", "ext", "extprop", "ctor")
KT_KEYWORDS = {"as", "break", "class", "continue", "do", "else", "false", "for", "fun", "if", "in",
               "interface", "is", "null", "object", "package", "return", "super", "this", "throw",
               "true", "try", "typealias", "typeof", "val", "var", "when", "while"}


class Entry:
    def __init__(self, key, real, members, only_if):
        self.key, self.real, self.only_if = key, real, only_if
        self.members = {}
        for spec in members:
            letter, _, target = spec.partition("=")
            kind, _, name = target.partition(":") if ":" in target else ("", "", target)
            if kind == "ctor" or target == "ctor":
                kind, name = "ctor", ""
            elif target.startswith("."):
                kind, name = "field", target[1:]
            elif target.startswith("@"):
                kind, name = "object", target[1:]
            elif not kind:
                kind = "call"
            self.members[letter] = (kind, name)
        self.identity = key == real
        self.renamed_pkg = not self.identity and not any(OBF_SEG.match(s) for s in key.split("."))

    @property
    def simple(self):
        return self.real.rsplit(".", 1)[-1]

    @property
    def package(self):
        return ".".join(s for s in self.real.split(".") if s[:1].islower())

    def is_facade(self):
        return self.simple.endswith("Kt")


def load_names(path):
    table = {}
    with open(path, encoding="utf-8") as fh:
        for line in fh:
            if not line.strip() or line.startswith("#"):
                continue
            cols = line.rstrip("\n").split("\t")
            key, real = cols[0].strip(), cols[1].strip()
            members = [m for m in cols[2].split(",") if m and m != "-"] if len(cols) > 2 else []
            only_if = cols[3] if len(cols) > 3 and cols[3] not in ("", "-") else None
            table[key] = Entry(key, real, members, re.compile(only_if) if only_if else None)
    return table


def mask(text, kotlin):
    """Copy of text with comments and string/char literals blanked (newlines kept)."""
    out = list(text)
    i, n = 0, len(text)

    def blank(a, b):
        for k in range(a, b):
            if out[k] != "\n":
                out[k] = " "

    while i < n:
        c = text[i]
        if text.startswith("//", i):
            j = text.find("\n", i)
            j = n if j < 0 else j
            blank(i, j)
            i = j
        elif text.startswith("/*", i):
            depth, j = 1, i + 2
            while j < n and depth:
                if kotlin and text.startswith("/*", j):
                    depth, j = depth + 1, j + 2
                elif text.startswith("*/", j):
                    depth, j = depth - 1, j + 2
                else:
                    j += 1
            blank(i, j)
            i = j
        elif c == '"' or c == "'":
            raw = text.startswith('"""', i)
            j = i + (3 if raw else 1)
            seg = i
            while j < n:
                if raw and text.startswith('"""', j):
                    j += 3
                    while j < n and text[j] == '"':
                        j += 1
                    break
                if not raw and (text[j] == c or text[j] == "\n"):
                    j += 1
                    break
                if not raw and text[j] == "\\":
                    j += 2
                elif kotlin and c == '"' and text.startswith("${", j):
                    blank(seg, j)  # the code inside ${...} stays visible
                    depth, k = 0, j + 1
                    while k < n:
                        if text[k] == '"':  # a plain string inside the template
                            k += 1
                            while k < n and text[k] not in '"\n':
                                k += 2 if text[k] == "\\" else 1
                        elif text[k] == "{":
                            depth += 1
                        elif text[k] == "}":
                            depth -= 1
                            if depth == 0:
                                break
                        k += 1
                    j = seg = k + 1
                else:
                    j += 1
            j = min(j, n)
            blank(seg, j)
            i = j
        else:
            i += 1
    return "".join(out)


def matching_close(masked, pos):
    """Index just after the bracket closing the one at pos, or -1."""
    pairs = {"(": ")", "[": "]", "{": "}"}
    stack = []
    for k in range(pos, len(masked)):
        ch = masked[k]
        if ch in pairs:
            stack.append(pairs[ch])
        elif ch in ")]}":
            if not stack or stack.pop() != ch:
                return -1
            if not stack:
                return k + 1
    return -1


def split_args(masked, a, b):
    """Top-level comma split of masked[a:b]; returns list of (start, end)."""
    parts, depth, angle, start = [], 0, 0, a
    for k in range(a, b):
        ch = masked[k]
        if ch in "([{":
            depth += 1
        elif ch in ")]}":
            depth -= 1
        elif ch == "<" and k > a and (masked[k - 1].isalnum() or masked[k - 1] in "_."):
            angle += 1  # type arguments, e.g. KSerializer<Map<String, String>>
        elif ch == ">" and angle and masked[k - 1] != "-":
            angle -= 1
        elif ch == "," and depth == 0 and angle == 0:
            parts.append((start, k))
            start = k + 1
    if masked[start:b].strip():
        parts.append((start, b))
    return parts


class FileJob:
    def __init__(self, path, rel, table, stats):
        self.path, self.rel, self.table, self.stats = path, rel, table, stats
        self.kotlin = path.endswith(".kt")
        with open(path, encoding="utf-8") as fh:
            self.orig = fh.read()
        self.text = self.orig

    # ---------------------------------------------------------------- helpers
    def entry(self, key):
        e = self.table.get(key)
        if e is None or (e.only_if is not None and not e.only_if.search(self.orig)):
            return None
        return e

    def count(self, what):
        self.stats[what] += 1
        self.changed_names[what] += 1

    def parse_imports(self, text):
        imports = []
        for m in IMPORT.finditer(text):
            fqn = m.group(2).replace("`", "")
            imports.append({"start": m.start(), "end": m.end(), "static": bool(m.group(1)), "fqn": fqn,
                            "alias": m.group(3), "line": m.group(0)})
        return imports

    def code_tokens(self, masked, imports):
        """Identifiers used in code (not after a dot), outside import/package lines."""
        spans = [(i["start"], i["end"]) for i in imports]
        pk = re.search(r"^[ \t]*package[ \t]+[\w.`]+[ \t]*;?", masked, re.M)
        if pk:
            spans.append((pk.start(), pk.end()))
        body = list(masked)
        for a, b in spans:
            for k in range(a, b):
                body[k] = " "
        body = "".join(body)
        return collections.Counter(m.group(0) for m in re.finditer(r"(?<![\w$.])[A-Za-z_$][\w$]*", body)), body

    # ---------------------------------------------------------------- planning
    def plan(self):
        masked = mask(self.text, self.kotlin)
        self.imports = self.parse_imports(masked)
        tokens, self.body = self.code_tokens(masked, self.imports)
        self.by_name = {}
        for imp in self.imports:
            if not imp["static"]:
                self.by_name[imp["alias"] or imp["fqn"].rsplit(".", 1)[-1]] = imp
        # candidates: mapped, non-identity class imports
        mapped = []
        for imp in self.imports:
            e = self.entry(imp["fqn"])
            imp["entry"] = e
            imp["action"] = "keep"
            imp["display"] = imp["alias"] or imp["fqn"].rsplit(".", 1)[-1]
            parent = self.entry(imp["fqn"].rpartition(".")[0])
            if e is None and parent is not None and not parent.identity:
                imp["action"] = "member"  # import of a member of a mapped class
                continue
            if e is None or e.identity or imp["static"]:
                continue
            if self.kotlin and e.is_facade():
                imp["action"] = "facade"  # decided after the Kotlin call rewrite
                continue
            mapped.append(imp)
        # real simple names claimed by imports that stay as they are
        claimed = {}
        for imp in self.imports:
            if imp["static"] or imp in mapped:
                continue
            if imp["action"] != "member":
                claimed.setdefault(imp["alias"] or imp["fqn"].rsplit(".", 1)[-1], imp["fqn"])
        uses = lambda imp: tokens.get(imp["alias"] or imp["fqn"].rsplit(".", 1)[-1], 0)
        for imp in sorted(mapped, key=uses, reverse=True):
            e = imp["entry"]
            if imp["alias"]:
                imp["action"], imp["display"] = "rewrite", imp["alias"]
                claimed.setdefault(imp["alias"], e.real)
                continue
            old, rs = imp["fqn"].rsplit(".", 1)[-1], e.simple
            owner = claimed.get(rs)
            twins = {i["fqn"].rsplit(".", 1)[-1] for i in mapped if i["entry"].real == e.real}
            if owner == e.real:
                imp["action"], imp["display"] = "drop", rs  # real class already imported
            elif owner is None and (rs in twins or tokens.get(rs, 0) == 0) and not (self.kotlin and rs in KT_KEYWORDS):
                imp["action"], imp["display"] = "rewrite", rs
                claimed[rs] = e.real
            else:
                imp["action"], imp["display"] = "drop", e.real  # clash: fully qualified uses
                self.stats["(fully qualified because of a name clash)"] += 1
                self.notes.append("%s: %s written fully qualified (%s clashes)" % (self.rel, e.real, rs))
        self.claimed = claimed

    def display_fqn(self, real):
        """How to write a real class inline: short if the file imports its top-level class."""
        segs = real.split(".")
        for i, s in enumerate(segs):
            if s[:1].isupper():
                top = ".".join(segs[:i + 1])
                if self.claimed.get(s) == top:
                    return ".".join(segs[i:])
                break
        return real

    # ---------------------------------------------------------------- resolution
    def resolve(self, segs):
        """(consumed segments, entry, display of the consumed part) or None."""
        imp = self.by_name.get(segs[0])
        if imp is not None:
            base = imp["fqn"].split(".")
            full = base + segs[1:]
            for L in range(len(full), len(base) - 1, -1):
                e = self.entry(".".join(full[:L]))
                if e is None:
                    continue
                used = L - len(base) + 1
                if imp["action"] == "facade" and used == 1:
                    base_real, base_disp = e.real, segs[0]
                elif imp["entry"] is not None and not imp["entry"].identity:
                    base_real, base_disp = imp["entry"].real, imp["display"]
                else:
                    base_real, base_disp = imp["fqn"], segs[0]
                if e.real == base_real:
                    disp = base_disp
                elif e.real.startswith(base_real + "."):
                    disp = base_disp + e.real[len(base_real):]
                else:
                    disp = self.display_fqn(e.real)
                return used, e, disp
            return None
        for L in range(len(segs), 1, -1):
            e = self.entry(".".join(segs[:L]))
            if e is not None and not e.renamed_pkg:
                return L, e, (".".join(segs[:L]) if e.identity else self.display_fqn(e.real))
        return None

    # ---------------------------------------------------------------- pass 1: names and members
    def pass_names(self):
        masked = self.body
        edits = []
        for m in CHAIN.finditer(masked):
            segs = m.group(0).split(".")
            r = self.resolve(segs)
            if r is None:
                continue
            used, e, disp = r
            rest = segs[used:]
            end_cls = m.start() + len(".".join(segs[:used]))
            after = masked[m.end():]
            is_call = bool(re.match(r"[ \t]*(<[^()]*?>)?[ \t]*\(", after)) or \
                (self.kotlin and bool(re.match(r"[ \t]*\{", after)))
            spec = e.members.get(rest[0]) if rest else None
            if spec and self.kotlin and spec[0] in FACADE_KINDS:
                continue  # pass 2
            if self.kotlin and e.is_facade():
                continue  # a Kotlin file cannot name a facade class
            cls_txt = ".".join(segs[:used])
            if disp != cls_txt:
                edits.append((m.start(), end_cls, disp))
                self.count(e.key)
            if not rest:
                continue
            mem = rest[0]
            a = end_cls + 1
            b = a + len(mem)
            if spec is None:
                if OBF_SEG.match(mem) or (len(mem) <= 2 and mem.islower() and is_call and len(rest) == 1):
                    self.stats["(left: %s.%s)" % (e.key, mem)] += 1
                continue
            kind, name = spec
            if kind == "call" and len(rest) == 1 and is_call:
                edits.append((a, b, name))
            elif kind in FACADE_KINDS and not self.kotlin and len(rest) == 1 and is_call and kind != "ctor":
                edits.append((a, b, ("get" + name[:1].upper() + name[1:]) if kind == "extprop" else name))
            elif kind == "field" and not (len(rest) == 1 and is_call):
                edits.append((a, b, name))
            elif kind == "object" and not (len(rest) == 1 and is_call):
                edits.append((a - 1, b, "") if self.kotlin else (a, b, name))
            else:
                self.stats["(left: %s.%s)" % (e.key, mem)] += 1
                continue
            self.count("%s.%s -> %s" % (e.key, mem, ("(object)" if kind == "object" and self.kotlin else name)))
        self.apply(edits)

    def apply(self, edits):
        for a, b, s in sorted(edits, reverse=True):
            self.text = self.text[:a] + s + self.text[b:]

    # ---------------------------------------------------------------- pass 2: Kotlin facade calls
    def pass_kotlin_calls(self):
        self.fun_imports = set()
        limit = len(self.text) + 1
        while True:
            masked = mask(self.text, True)
            _, body = self.code_tokens(masked, self.parse_imports(masked))
            found = None
            for m in CHAIN.finditer(body):
                if m.start() >= limit:
                    break
                segs = m.group(0).split(".")
                r = self.resolve(segs)
                if r is None:
                    continue
                used, e, disp = r
                rest = segs[used:]
                if len(rest) != 1 or rest[0] not in e.members or e.members[rest[0]][0] not in FACADE_KINDS:
                    continue
                found = (m, e, disp, e.members[rest[0]], rest[0])
            if found is None:
                return
            m, e, disp, (kind, name), letter = found
            limit = m.start()
            new = self.rewrite_call(body, m.start(), m.end(), e, disp, kind, name)
            if new is None:
                self.stats["(left: %s.%s, call shape not rewritten)" % (e.key, letter)] += 1
                continue
            a, b, s = new
            self.text = self.text[:a] + s + self.text[b:]
            self.count("%s.%s -> %s" % (e.key, letter, name or "(constructor)"))
            if kind != "ctor":
                self.fun_imports.add(e.package + "." + name)

    def rewrite_call(self, masked, start, end, e, disp, kind, name):
        tm = re.match(r"[ \t]*(<[^()]*?>)?[ \t]*", masked[end:])
        targs = (tm.group(1) or "")
        p = end + tm.end()
        if p < len(masked) and masked[p] == "(":
            close = matching_close(masked, p)
            if close < 0:
                return None
            args = split_args(masked, p + 1, close - 1)
        elif p < len(masked) and masked[p] == "{" and kind in ("top", "ext"):
            close, args = end, []
            targs = ""
        else:
            return None
        lam = bool(re.match(r"[ \t]*\{", masked[close:]))
        arg_txt = [self.text[a:b] for a, b in args]
        targs = self.text[end:end + tm.end()].strip() if targs else ""
        if kind == "ctor":
            return start, close, "%s(%s)" % (disp, ", ".join(t.strip() for t in arg_txt))
        if kind == "top":
            if close == end:
                return start, end, name
            return start, close, "%s%s(%s)" % (name, targs, self.text[p + 1:close - 1])
        if not arg_txt:
            return None
        recv = arg_txt[0].strip()
        rmask = masked[args[0][0]:args[0][1]].strip()
        depth, simple = 0, True
        for ch in rmask:
            if ch in "([{":
                depth += 1
            elif ch in ")]}":
                depth -= 1
            elif depth == 0 and (ch.isspace() or ch in "+-*/%<>=!&|?:"):
                simple = False
        if not simple:
            recv = "(" + recv + ")"
        if kind == "extprop":
            return (start, close, "%s.%s" % (recv, name)) if len(args) == 1 and not lam else None
        if len(args) == 1:
            return start, close, "%s.%s%s%s" % (recv, name, targs, "" if lam else "()")
        rest = self.text[args[1][0]:close - 1].lstrip()
        return start, close, "%s.%s%s(%s)" % (recv, name, targs, rest)

    # ---------------------------------------------------------------- imports
    def rewrite_imports(self):
        masked = mask(self.text, self.kotlin)
        imports = self.parse_imports(masked)
        tokens, _ = self.code_tokens(masked, imports)
        existing = {i["fqn"] for i in imports}
        semi = ";" if not self.kotlin else ""
        edits, placed = [], False
        for imp, old in zip(imports, self.imports):
            line = self.text[imp["start"]:imp["end"]]
            indent = line[:len(line) - len(line.lstrip())]
            kw = "import static " if imp["static"] else "import "
            action = old["action"]
            if action == "member":
                parent, _, member = imp["fqn"].rpartition(".")
                e = self.entry(parent)
                if e is None or e.identity:
                    continue
                spec = e.members.get(member)
                member = spec[1] if spec and spec[0] in ("call", "field") else member
                alias = " as " + imp["alias"] if imp["alias"] else ""
                edits.append((imp["start"], imp["end"], "%s%s%s.%s%s%s" % (indent, kw, e.real, member, alias, semi)))
                self.count(e.key)
                continue
            e = old["entry"]
            if action == "rewrite":
                alias = " as " + imp["alias"] if imp["alias"] else ""
                edits.append((imp["start"], imp["end"], "%s%s%s%s%s" % (indent, kw, e.real, alias, semi)))
                self.count(e.key)
            elif action == "drop":
                a, b = imp["start"], imp["end"]
                if self.text[b:b + 1] == "\n":
                    b += 1
                edits.append((a, b, ""))
                self.count(e.key)
            elif action == "facade":
                name = imp["alias"] or imp["fqn"].rsplit(".", 1)[-1]
                funs = sorted(f for f in self.fun_imports if f.startswith(e.package + ".") and f not in existing)
                new_lines = ["%simport %s" % (indent, f) for f in funs]
                existing.update(funs)
                if tokens.get(name, 0) == 0:
                    self.count(e.key)
                    if not new_lines:
                        b = imp["end"] + (1 if self.text[imp["end"]:imp["end"] + 1] == "\n" else 0)
                        edits.append((imp["start"], b, ""))
                        continue
                else:
                    new_lines.insert(0, line)
                    self.notes.append("%s: import %s kept (uses left that have no Kotlin rewrite)" % (self.rel, imp["fqn"]))
                edits.append((imp["start"], imp["end"], "\n".join(new_lines)))
        missing = sorted(f for f in getattr(self, "fun_imports", ()) if f not in existing)
        if missing:
            lines = "".join("import %s\n" % f for f in missing)
            if imports:
                last = imports[-1]["end"]
                edits.append((last, last, "\n" + lines.rstrip("\n")))
            else:
                pk = re.search(r"^[ \t]*package[ \t]+[\w.`]+[ \t]*;?[ \t]*\n", self.text, re.M)
                at = pk.end() if pk else 0
                edits.append((at, at, "\n" + lines))
        self.apply(edits)

    # ---------------------------------------------------------------- run
    def run(self):
        self.changed_names = collections.Counter()
        self.notes = []
        self.plan()
        self.pass_names()
        if self.kotlin:
            self.pass_kotlin_calls()
        self.rewrite_imports()
        return self.text != self.orig


def main():
    ap = argparse.ArgumentParser(description=__doc__.split("\n")[0])
    ap.add_argument("--root", default=".", help="directory holding src/main/java (default: current)")
    ap.add_argument("--names", default=os.path.join(HERE, "names.tsv"))
    ap.add_argument("--dry-run", action="store_true", help="report only, write nothing")
    ap.add_argument("--verbose", action="store_true", help="list changed files and notes")
    ap.add_argument("--include-binding", action="store_true", help="also rewrite the data-binding files")
    args = ap.parse_args()
    table = load_names(args.names)
    stats = collections.Counter()
    changed, notes, seen = [], [], 0
    for sd in SOURCE_DIRS:
        base = os.path.join(args.root, sd)
        if not os.path.isdir(base):
            continue
        for d, dirs, files in os.walk(base):
            dirs.sort()
            for f in sorted(files):
                if not f.endswith((".kt", ".java")):
                    continue
                path = os.path.join(d, f)
                rel = os.path.relpath(path, base).replace(os.sep, "/")
                if rel.startswith(EXCLUDED) and not args.include_binding:
                    continue
                seen += 1
                job = FileJob(path, os.path.join(sd, rel), table, stats)
                if job.run():
                    changed.append(job.rel)
                    if not args.dry_run:
                        with open(path, "w", encoding="utf-8") as fh:
                            fh.write(job.text)
                notes.extend(job.notes)
    print("%s files scanned, %d files %s" % (seen, len(changed), "would change" if args.dry_run else "changed"))
    print("\nreplacements per name (imports + uses; members as key.letter -> name):")
    for k, v in sorted(stats.items(), key=lambda kv: (kv[0].startswith("("), -kv[1], kv[0])):
        print("  %6d  %s" % (v, k))
    if args.verbose:
        print("\nchanged files:")
        for c in changed:
            print("  " + c)
        print("\nnotes:")
        for n in notes:
            print("  " + n)
    return 0


if __name__ == "__main__":
    sys.exit(main())
