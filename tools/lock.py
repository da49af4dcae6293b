#!/usr/bin/env python3
"""Lock step: turns tools/deps.txt + tools/managed.txt into a flat pom.xml that Maven can use
without the Android Gradle plugin.

1. Collects the dependency graph (POMs only) with `dependency:tree -Dverbose`, raising every
   artifact that lost mediation to a lower version to the highest version asked for (as Gradle
   does), until the graph is stable.
2. Downloads every artifact of the graph (aar or jar, as its POM says).
3. Writes, for each AAR, a jar beside it in the local repository (classes.jar + libs/*.jar),
   so that Maven can put it on a class path.
4. Fetches the Kotlin Compose compiler plugin and makes an unshaded copy of the parcelize plugin.
5. Writes pom.xml from tools/pom.xml.in with one plain jar dependency per artifact.

It returns at once when pom.xml carries the hash of its inputs and every jar it names exists.
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TOOLS = os.path.join(ROOT, "tools")
WORK = os.path.join(ROOT, "target", "lock")
KOTLIN = "2.1.0"



def read_deps():
    deps = []
    for line in open(os.path.join(TOOLS, "deps.txt")):
        line = line.split("#", 1)[0].strip()
        if not line:
            continue
        parts = line.split()
        g, a, v = parts[0].split(":")
        opts = dict(p.split("=", 1) for p in parts[1:])
        deps.append((g, a, v, opts.get("type", "jar"), opts.get("scope", "compile")))
    return deps


def read_managed():
    pins = {}
    for line in open(os.path.join(TOOLS, "managed.txt")):
        line = line.split("#", 1)[0].strip()
        if not line:
            continue
        g, arts, v = line.split(":")
        for a in arts.split(","):
            pins[(g, a)] = v
    return pins


def vkey(v):
    """An approximation of Maven's ComparableVersion, enough for the versions met here."""
    qual = {"alpha": -5, "a": -5, "beta": -4, "b": -4, "milestone": -3, "m": -3, "rc": -2, "cr": -2,
            "snapshot": -1, "": 0, "ga": 0, "final": 0, "release": 0, "jre": 0, "android": 0}
    items = []
    for tok in re.findall(r"\d+|[a-zA-Z]+", v):
        if tok.isdigit():
            items.append((1, int(tok)))
        else:
            items.append((0, qual.get(tok.lower(), 1)))
    while items and items[-1] == (1, 0):
        items.pop()
    return items


def mvn(args, cwd, log):
    with open(log, "w") as f:
        r = subprocess.run(["mvn", "-B"] + args, cwd=cwd, stdout=f, stderr=subprocess.STDOUT)
    return r.returncode


def dep_xml(g, a, v, typ=None, scope=None, exclude_all=False, indent="    "):
    s = f"{indent}<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
    if typ and typ != "jar":
        s += f"<type>{typ}</type>"
    if scope and scope != "compile":
        s += f"<scope>{scope}</scope>"
    if exclude_all:
        s += "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
    return s + "</dependency>"


def simple_pom(name, deps_xml, managed_xml=""):
    return f"""<?xml version="1.0" encoding="UTF-8"?>
<project xmlns="http://maven.apache.org/POM/4.0.0">
  <modelVersion>4.0.0</modelVersion>
  <groupId>lock</groupId><artifactId>{name}</artifactId><version>1</version>
  <dependencyManagement><dependencies>
{managed_xml}
  </dependencies></dependencyManagement>
  <dependencies>
{deps_xml}
  </dependencies>
</project>
"""


TREE_LINE = re.compile(r"([\w.\-]+):([\w.\-]+):([\w\-]+):(?:[\w\-]+:)?([^:\s()]+):(\w+)")


def collect(deps, pins):
    """Returns {(g,a): (version, scope, type)} after mediation with 'highest wins'."""
    os.makedirs(WORK, exist_ok=True)
    raised = {}
    for round_no in range(1, 8):
        allpins = dict(pins)
        allpins.update(raised)
        managed = "\n".join(dep_xml(g, a, v, t) for (g, a), v in sorted(allpins.items())
                            for t in ("jar", "aar"))
        body = "\n".join(dep_xml(g, a, v, t, s) for g, a, v, t, s in deps)
        d = os.path.join(WORK, "collect")
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, "pom.xml"), "w").write(simple_pom("collect", body, managed))
        tree = os.path.join(d, "tree.txt")
        if os.path.exists(tree):
            os.remove(tree)
        rc = mvn(["org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree", "-Dverbose=true",
                  "-DoutputFile=" + tree], d, os.path.join(d, "tree.log"))
        if rc != 0:
            sys.exit("lock: dependency:tree failed, see " + os.path.join(d, "tree.log"))
        chosen, wanted = {}, {}
        for line in open(tree):
            m = TREE_LINE.search(line)
            if not m:
                continue
            g, a, t, v, scope = m.groups()
            key = (g, a)
            if vkey(v) > vkey(wanted.get(key, "0")):
                wanted[key] = v
            cm = re.search(r"omitted for conflict with ([^\s)]+)", line)
            if cm and vkey(cm.group(1)) > vkey(wanted[key]):
                wanted[key] = cm.group(1)
            if "omitted for" in line:
                continue
            prev = chosen.get(key)
            rank = {"compile": 0, "runtime": 1, "provided": 2, "test": 3}
            if prev is None or rank.get(scope, 9) < rank.get(prev[1], 9):
                chosen[key] = (v, scope, t)
        changes = 0
        for key, (v, scope, t) in chosen.items():
            if key in pins:
                continue
            best = wanted.get(key, v)
            # a KMP root that lost to an old pre-KMP version follows its -android/-jvm variant
            for suffix in ("-android", "-jvm"):
                var = chosen.get((key[0], key[1] + suffix))
                if var and vkey(var[0]) > vkey(best):
                    best = var[0]
            if vkey(best) > vkey(v) and raised.get(key) != best:
                raised[key] = best
                changes += 1
        print(f"lock: round {round_no}: {len(chosen)} artifacts, raised {changes}")
        if changes == 0:
            return chosen
    sys.exit("lock: the graph did not settle")


def packaging(repo, g, a, v):
    pom = os.path.join(repo, g.replace(".", "/"), a, v, f"{a}-{v}.pom")
    if not os.path.exists(pom):
        return "jar"
    text = open(pom, errors="replace").read()
    text = re.sub(r"<parent>.*?</parent>", "", text, flags=re.S)
    text = re.sub(r"<dependencies>.*", "", text, flags=re.S)
    m = re.search(r"<packaging>\s*([\w\-]+)\s*</packaging>", text)
    return m.group(1) if m else "jar"


def art_path(repo, g, a, v, ext):
    return os.path.join(repo, g.replace(".", "/"), a, v, f"{a}-{v}.{ext}")


def download(repo, graph):
    types = {}
    for (g, a), (v, scope, t) in graph.items():
        p = packaging(repo, g, a, v)
        if p == "pom":
            continue
        types[(g, a)] = "aar" if p == "aar" else "jar"
    for attempt in range(4):
        missing = [(g, a) for (g, a), t in types.items()
                   if not os.path.exists(art_path(repo, g, a, graph[(g, a)][0], t))
                   and not os.path.exists(art_path(repo, g, a, graph[(g, a)][0], t) + ".from-aar")]
        # a jar written from an aar does not count as the jar having been downloaded
        missing = [(g, a) for (g, a) in missing
                   if not (types[(g, a)] == "jar" and os.path.exists(art_path(repo, g, a, graph[(g, a)][0], "jar")))]
        if not missing:
            return types
        d = os.path.join(WORK, "fetch")
        os.makedirs(d, exist_ok=True)
        body = "\n".join(dep_xml(g, a, graph[(g, a)][0], types[(g, a)], None, True) for g, a in missing)
        open(os.path.join(d, "pom.xml"), "w").write(simple_pom("fetch", body))
        log = os.path.join(d, "fetch.log")
        rc = mvn(["org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve", "-fae"], d, log)
        if rc == 0:
            continue
        text = open(log, errors="replace").read()
        flipped = 0
        for g, a in missing:
            v = graph[(g, a)][0]
            if f"{g}:{a}:{types[(g, a)]}:{v}" in text or not os.path.exists(art_path(repo, g, a, v, types[(g, a)])):
                types[(g, a)] = "jar" if types[(g, a)] == "aar" else "aar"
                flipped += 1
        if not flipped:
            sys.exit("lock: download failed, see " + log)
    sys.exit("lock: some artifacts could not be downloaded, see " + os.path.join(WORK, "fetch", "fetch.log"))


def aar_to_jar(aar, jar):
    marker = jar + ".from-aar"
    if os.path.exists(jar) and os.path.exists(marker):
        return
    seen = set()
    tmp = jar + ".tmp"
    with zipfile.ZipFile(aar) as z, zipfile.ZipFile(tmp, "w", zipfile.ZIP_DEFLATED) as out:
        inner = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for n in inner:
            import io
            with zipfile.ZipFile(io.BytesIO(z.read(n))) as cj:
                for e in cj.infolist():
                    if e.filename in seen or e.is_dir():
                        continue
                    seen.add(e.filename)
                    out.writestr(e.filename, cj.read(e.filename))
        if not inner:
            out.writestr("META-INF/MANIFEST.MF", "Manifest-Version: 1.0\n")
    os.replace(tmp, jar)
    open(marker, "w").write("jar made from the aar by tools/lock.py\n")


def unshade_plugins(repo):
    d = os.path.join(WORK, "plugins")
    os.makedirs(d, exist_ok=True)
    for a in ("kotlin-compose-compiler-plugin", "kotlin-parcelize-compiler"):
        if not os.path.exists(art_path(repo, "org.jetbrains.kotlin", a, KOTLIN, "jar")):
            rc = mvn(["org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get",
                      f"-Dartifact=org.jetbrains.kotlin:{a}:{KOTLIN}", "-Dtransitive=false"], d,
                     os.path.join(d, a + ".log"))
            if rc != 0:
                sys.exit(f"lock: could not fetch {a}")
    src = art_path(repo, "org.jetbrains.kotlin", "kotlin-parcelize-compiler", KOTLIN, "jar")
    dst = src[:-4] + "-unshaded.jar"
    if os.path.exists(dst):
        return
    old_s, new_s = b"org/jetbrains/kotlin/com/intellij/", b"com/intellij/"
    old_d, new_d = b"org.jetbrains.kotlin.com.intellij.", b"com.intellij."
    with zipfile.ZipFile(src) as z, zipfile.ZipFile(dst + ".tmp", "w", zipfile.ZIP_DEFLATED) as out:
        for e in z.infolist():
            data = z.read(e.filename)
            if e.filename.endswith(".class"):
                data = rewrite_class(data, [(old_s, new_s), (old_d, new_d)])
            else:
                data = data.replace(old_s, new_s).replace(old_d, new_d)
            out.writestr(e, data)
    os.replace(dst + ".tmp", dst)


def rewrite_class(data, pairs):
    """Rewrites the Utf8 entries of a class file's constant pool."""
    import struct
    out = bytearray(data[:10])
    count = struct.unpack(">H", data[8:10])[0]
    i, idx = 10, 1
    while idx < count:
        tag = data[i]
        if tag == 1:
            ln = struct.unpack(">H", data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + ln]
            for a, b in pairs:
                s = s.replace(a, b)
            out += bytes([1]) + struct.pack(">H", len(s)) + s
            i += 3 + ln
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3,
                    17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[i:i + size]
            i += size
            if tag in (5, 6):
                idx += 1
        idx += 1
    out += data[i:]
    return bytes(out)


def main():
    repo = os.environ.get("M2_REPO") or os.path.expanduser("~/.m2/repository")
    inputs = hashlib.sha256()
    for f in ("deps.txt", "managed.txt", "pom.xml.in", "lock.py"):
        inputs.update(open(os.path.join(TOOLS, f), "rb").read())
    inputs.update(repo.encode())
    digest = inputs.hexdigest()[:16]
    pom_path = os.path.join(ROOT, "pom.xml")
    if os.path.exists(pom_path):
        text = open(pom_path).read()
        if f"lock-inputs: {digest}" in text:
            jars = re.findall(r"<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version>", text)
            plugin = art_path(repo, "org.jetbrains.kotlin", "kotlin-parcelize-compiler", KOTLIN, "jar")[:-4] + "-unshaded.jar"
            if all(os.path.exists(art_path(repo, g, a, v, "jar")) for g, a, v in jars) and os.path.exists(plugin):
                print("lock: up to date")
                return
    deps = read_deps()
    pins = read_managed()
    graph = collect(deps, pins)
    types = download(repo, graph)
    aars = 0
    for (g, a), t in types.items():
        if t == "aar":
            v = graph[(g, a)][0]
            aar_to_jar(art_path(repo, g, a, v, "aar"), art_path(repo, g, a, v, "jar"))
            aars += 1
    unshade_plugins(repo)
    lines = []
    for (g, a) in sorted(types):
        v, scope, t = graph[(g, a)]
        lines.append(dep_xml(g, a, v, "jar", scope, True))
    managed = "\n".join(dep_xml(g, a, v, t, indent="      ") for (g, a), v in sorted(pins.items())
                        if (g, a) == ("org.robolectric", "nativeruntime-dist-compat") for t in ("jar",))
    template = open(os.path.join(TOOLS, "pom.xml.in")).read()
    pom = (template.replace("@GENERATED@", f"generated by tools/lock.py from tools/pom.xml.in; lock-inputs: {digest}")
           .replace("@MANAGED@", managed).replace("@DEPENDENCIES@", "\n".join(lines)))
    open(pom_path, "w").write(pom)
    print(f"lock: wrote pom.xml with {len(lines)} dependencies ({aars} from aars)")


if __name__ == "__main__":
    main()
