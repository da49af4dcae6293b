#!/usr/bin/env python3
"""Resource step without an Android SDK: builds R classes, the resource APK and Robolectric's
test_config.properties with Debian's aapt2 and framework-res.apk (API 29).

usage: prep-res.py <build dir> <R package>

1. Finds the AARs on the class path (target/android/classpath.txt): every X.jar with X.aar beside it.
2. Unpacks their res/, assets/, AndroidManifest.xml and R.txt, and filters what API 29 can't link:
   <macro>s are inlined, res/*-vNN folders with NN > 29 go, android:X attributes, style items and
   values that API 29 does not list as public go (styleable attrs are put back into R later).
3. Merges the manifests (app first; each AAR's <application> children added, same names merged).
4. aapt2 compile + link (the app's res last, so it wins) into resources.ap_ and R.txt.
5. Writes the app's R (every symbol) and one R per AAR package (the symbols of its R.txt).
6. Writes test_config.properties for Robolectric.
A stamp skips the step when nothing changed.
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MAX_API = 29
ANDROID_NS = "http://schemas.android.com/apk/res/android"
TOOLS_NS = "http://schemas.android.com/tools"
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
APP_RES = os.path.join(ROOT, "src", "main", "res")
APP_MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
APP_ASSETS = os.path.join(ROOT, "src", "main", "assets")


def run(cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("prep-res: failed: " + " ".join(cmd[:3]))
    return r.stdout


def framework_public():
    out = run(["aapt2", "dump", "resources", FRAMEWORK])
    pub = set()
    for m in re.finditer(r"resource 0x[0-9a-f]+ (\w+)/([\w.]+) PUBLIC", out):
        pub.add((m.group(1), m.group(2)))
    return pub


def tree_hash(paths):
    h = hashlib.sha256()
    for base in paths:
        if not os.path.exists(base):
            continue
        if os.path.isfile(base):
            h.update(base.encode() + str(os.path.getmtime(base)).encode())
            continue
        for r, ds, fs in sorted(os.walk(base)):
            ds.sort()
            for f in sorted(fs):
                p = os.path.join(r, f)
                h.update(p.encode() + open(p, "rb").read())
    return h.hexdigest()


# ---------------------------------------------------------------- filtering
REF = re.compile(r"[@?](?:\*)?android:(?:(\w+)/)?([\w.]+)")


def value_ok(text, pub):
    """False when text names an @android: / ?android: resource that API 29 does not make public."""
    if not text:
        return True
    for m in REF.finditer(text):
        typ = m.group(1) or "attr"
        if (typ, m.group(2)) not in pub:
            return False
    return True


def strip_element(el, pub, removed_styleable, macros):
    """Filters one XML tree in place; returns False when the whole element must go."""
    for k in list(el.attrib):
        v = el.attrib[k]
        if macros and "@macro/" in v:
            v = el.attrib[k] = macros.get(v.split("@macro/", 1)[1], v)
        if k.startswith("{%s}" % TOOLS_NS):
            del el.attrib[k]
            continue
        if k.startswith("{%s}" % ANDROID_NS):
            name = k.split("}", 1)[1]
            if ("attr", name) not in pub or not value_ok(v, pub):
                del el.attrib[k]
                continue
        if not value_ok(v, pub):
            del el.attrib[k]
    if el.text and macros and "@macro/" in el.text:
        el.text = macros.get(el.text.strip().split("@macro/", 1)[1], el.text)
    for child in list(el):
        if not strip_child(el, child, pub, removed_styleable, macros):
            el.remove(child)
    return True


def strip_child(parent, child, pub, removed_styleable, macros):
    tag = child.tag
    if tag == "macro":
        return False
    if tag == "item" and parent.tag == "style":
        name = child.attrib.get("name", "")
        if name.startswith("android:") and ("attr", name[8:]) not in pub:
            return False
        if macros and child.text and "@macro/" in child.text:
            child.text = macros.get(child.text.strip().split("@macro/", 1)[1], child.text)
        if not value_ok(child.text, pub):
            return False
    if tag == "attr" and parent.tag == "declare-styleable":
        name = child.attrib.get("name", "")
        if name.startswith("android:") and ("attr", name[8:]) not in pub:
            removed_styleable.setdefault(parent.attrib["name"], set()).add(name[8:])
            return False
    if parent.tag == "resources" and not value_ok(child.text, pub) and not len(child):
        return False
    return strip_element(child, pub, removed_styleable, macros)


def collect_macros(res_dir):
    macros = {}
    vdir = os.path.join(res_dir, "values")
    if not os.path.isdir(vdir):
        return macros
    for f in os.listdir(vdir):
        if f.endswith(".xml"):
            try:
                root = ET.parse(os.path.join(vdir, f)).getroot()
            except ET.ParseError:
                continue
            for m in root.iter("macro"):
                macros[m.attrib["name"]] = (m.text or "").strip()
    # macros may name macros
    for _ in range(3):
        for k, v in macros.items():
            if v.startswith("@macro/"):
                macros[k] = macros.get(v[7:], v)
    return macros


def filter_res(res_dir, pub, removed_styleable):
    macros = collect_macros(res_dir)
    ET.register_namespace("android", ANDROID_NS)
    ET.register_namespace("app", "http://schemas.android.com/apk/res-auto")
    ET.register_namespace("tools", TOOLS_NS)
    ET.register_namespace("aapt", "http://schemas.android.com/aapt")
    for d in list(os.listdir(res_dir)):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) > MAX_API:
            shutil.rmtree(os.path.join(res_dir, d))
    for r, _, fs in os.walk(res_dir):
        for f in fs:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(r, f)
            try:
                tree = ET.parse(p)
            except ET.ParseError:
                continue
            strip_element(tree.getroot(), pub, removed_styleable, macros)
            tree.write(p, encoding="utf-8", xml_declaration=True)


# ---------------------------------------------------------------- manifest
def merge_manifests(app_manifest, aar_manifests, package, out):
    ET.register_namespace("android", ANDROID_NS)
    ET.register_namespace("tools", TOOLS_NS)
    root = ET.parse(app_manifest).getroot()
    root.attrib["package"] = package
    app = root.find("application")
    by_name = {}
    for child in app:
        by_name[(child.tag, child.attrib.get("{%s}name" % ANDROID_NS))] = child
    perms = {p.attrib.get("{%s}name" % ANDROID_NS) for p in root.findall("uses-permission")}
    for mf in aar_manifests:
        try:
            lib = ET.parse(mf).getroot()
        except ET.ParseError:
            continue
        for p in lib.findall("uses-permission"):
            name = p.attrib.get("{%s}name" % ANDROID_NS)
            if name not in perms:
                perms.add(name)
                root.insert(0, p)
        lapp = lib.find("application")
        if lapp is None:
            continue
        for child in lapp:
            if child.tag in ("property",):
                continue
            key = (child.tag, child.attrib.get("{%s}name" % ANDROID_NS))
            if key in by_name:
                for sub in child:
                    by_name[key].append(sub)
            else:
                by_name[key] = child
                app.append(child)
    for q in root.findall("queries"):
        root.remove(q)
    text = ET.tostring(root, encoding="unicode")
    text = text.replace("${applicationId}", package)
    text = re.sub(r'\s+tools:[\w]+="[^"]*"', "", text)
    text = re.sub(r'\s+ns\d+:[\w]+="[^"]*"', "", text)
    text = re.sub(r"<property\b[^>]*/>", "", text)
    open(out, "w").write('<?xml version="1.0" encoding="utf-8"?>\n' + text)


# ---------------------------------------------------------------- R classes
def parse_rtxt(path):
    """[(jtype, type, name, value)] from an aapt R.txt."""
    rows = []
    for line in open(path):
        parts = line.strip().split(" ", 3)
        if len(parts) == 4:
            rows.append(tuple(parts))
    return rows


def android_attr_ids(classpath):
    jar = next((j for j in classpath if "android-all" in j), None)
    if not jar:
        return {}
    out = subprocess.run(["javap", "-constants", "-classpath", jar, "android.R$attr"],
                         capture_output=True, text=True).stdout
    return {m.group(1): int(m.group(2)) for m in re.finditer(r"int (\w+) = (-?\d+);", out)}


def fix_styleables(rows, removed, attr_ids):
    """Puts the android: attrs that API 29 lacks back into the styleable arrays, in id order.
    In aapt's R.txt the index rows of a styleable follow its int[] row."""
    out, i = [], 0
    while i < len(rows):
        jt, t, n, v = rows[i]
        i += 1
        extra = [a for a in sorted(removed.get(n, ())) if a in attr_ids] if jt == "int[]" else []
        if not extra:
            out.append((jt, t, n, v))
            continue
        ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", v)]
        entries = [[aid, []] for aid in ids]
        while i < len(rows) and rows[i][0] == "int" and rows[i][1] == "styleable" and rows[i][2].startswith(n + "_"):
            entries[int(rows[i][3])][1].append(rows[i][2])
            i += 1
        entries += [[attr_ids[a], [n + "_android_" + a]] for a in extra]
        entries.sort(key=lambda e: e[0] & 0xffffffff)
        out.append((jt, t, n, "{ %s }" % ", ".join("0x%08x" % (e[0] & 0xffffffff) for e in entries)))
        for idx, (_, names) in enumerate(entries):
            out += [("int", "styleable", nm, str(idx)) for nm in names]
    return out


def write_r(out_dir, package, rows):
    by_type = {}
    for jt, t, n, v in rows:
        by_type.setdefault(t, []).append((jt, n, v))
    lines = ["package %s;" % package, "", "public final class R {"]
    for t in sorted(by_type):
        lines.append("  public static final class %s {" % t)
        seen = set()
        for jt, n, v in by_type[t]:
            if n in seen:
                continue
            seen.add(n)
            if jt == "int[]":
                lines.append("    public static final int[] %s = %s;" % (n, v))
            else:
                lines.append("    public static final int %s = %s;" % (n, v))
        lines.append("  }")
    lines.append("}")
    d = os.path.join(out_dir, *package.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w").write("\n".join(lines) + "\n")


def main():
    build, package = sys.argv[1], sys.argv[2]
    android = os.path.join(build, "android")
    classpath = open(os.path.join(android, "classpath.txt")).read().strip().split(os.pathsep)
    aars = [j[:-4] + ".aar" for j in classpath if j.endswith(".jar") and os.path.exists(j[:-4] + ".aar")]
    gen_r = os.path.join(build, "generated-sources", "r")
    stamp_file = os.path.join(android, "stamp")
    stamp = hashlib.sha256(("\n".join(aars) + tree_hash([APP_RES, APP_ASSETS]) +
                            open(APP_MANIFEST).read() + open(__file__).read()).encode()).hexdigest()
    props = os.path.join(build, "test-classes", "com", "android", "tools")
    if (os.path.exists(stamp_file) and open(stamp_file).read() == stamp and os.path.isdir(gen_r)
            and os.path.exists(os.path.join(props, "test_config.properties"))):
        print("prep-res: up to date")
        return
    pub = framework_public()
    work = os.path.join(android, "aars")
    shutil.rmtree(work, ignore_errors=True)
    shutil.rmtree(gen_r, ignore_errors=True)
    os.makedirs(work)
    removed = {}
    libs = []  # (package, res dir or None, R.txt or None)
    manifests = []
    assets = os.path.join(android, "assets")
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    for i, aar in enumerate(aars):
        d = os.path.join(work, "%03d-%s" % (i, os.path.basename(aar)[:-4]))
        with zipfile.ZipFile(aar) as z:
            names = [n for n in z.namelist() if n.startswith(("res/", "assets/")) or n in ("AndroidManifest.xml", "R.txt")]
            z.extractall(d, names)
        mf = os.path.join(d, "AndroidManifest.xml")
        if not os.path.exists(mf):
            continue
        manifests.append(mf)
        pkg = ET.parse(mf).getroot().attrib.get("package")
        if os.path.isdir(os.path.join(d, "assets")):
            shutil.copytree(os.path.join(d, "assets"), assets, dirs_exist_ok=True)
        res = os.path.join(d, "res")
        if os.path.isdir(res):
            filter_res(res, pub, removed)
        libs.append((pkg, res if os.path.isdir(res) else None, os.path.join(d, "R.txt")))
    if os.path.isdir(APP_ASSETS):
        shutil.copytree(APP_ASSETS, assets, dirs_exist_ok=True)
    merged = os.path.join(android, "AndroidManifest.xml")
    merge_manifests(APP_MANIFEST, manifests, package, merged)

    compiled = os.path.join(android, "compiled")
    shutil.rmtree(compiled, ignore_errors=True)
    os.makedirs(compiled)
    overlays = []
    for i, (pkg, res, _) in enumerate(libs):
        if res and os.listdir(res):
            out = os.path.join(compiled, "%03d.zip" % i)
            run(["aapt2", "compile", "--dir", res, "-o", out])
            overlays.append(out)
    app_res_copy = os.path.join(android, "app-res")
    shutil.rmtree(app_res_copy, ignore_errors=True)
    if os.path.isdir(APP_RES):
        shutil.copytree(APP_RES, app_res_copy)
        filter_res(app_res_copy, pub, removed)
        out = os.path.join(compiled, "app.zip")
        run(["aapt2", "compile", "--dir", app_res_copy, "-o", out])
        overlays.append(out)
    apk = os.path.join(android, "resources.ap_")
    rtxt = os.path.join(android, "R.txt")
    cmd = ["aapt2", "link", "-I", FRAMEWORK, "--manifest", merged, "--auto-add-overlay",
           "-o", apk, "--output-text-symbols", rtxt, "--no-version-vectors", "--allow-reserved-package-id"]
    if os.listdir(assets):
        cmd += ["-A", assets]
    for o in overlays:
        cmd += ["-R", o]
    run(cmd)

    rows = fix_styleables(parse_rtxt(rtxt), removed, android_attr_ids(classpath))
    write_r(gen_r, package, rows)
    index = {(t, n): (jt, v) for jt, t, n, v in rows}
    done = {package}
    for pkg, _, lib_rtxt in libs:
        if not pkg or pkg in done or not os.path.exists(lib_rtxt):
            continue
        done.add(pkg)
        lib_rows = []
        for jt, t, n, _ in parse_rtxt(lib_rtxt):
            if (t, n) in index:
                jt2, v = index[(t, n)]
                lib_rows.append((jt2, t, n, v))
        # styleable index fields that were put back
        names = {n for _, t, n, _ in lib_rows if t == "styleable"}
        for (t, n), (jt, v) in index.items():
            if t == "styleable" and "_android_" in n and n.split("_android_")[0] in names and n not in names:
                lib_rows.append((jt, t, n, v))
        write_r(gen_r, pkg, lib_rows)

    os.makedirs(props, exist_ok=True)
    open(os.path.join(props, "test_config.properties"), "w").write(
        "android_merged_manifest=%s\nandroid_merged_resources=%s\nandroid_merged_assets=%s\n"
        "android_resource_apk=%s\nandroid_custom_package=%s\n" % (merged, APP_RES, assets, apk, package))
    open(stamp_file, "w").write(stamp)
    print("prep-res: %d aars, R for %d packages" % (len(aars), len(done)))


if __name__ == "__main__":
    main()
