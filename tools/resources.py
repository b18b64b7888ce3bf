#!/usr/bin/env python3
"""Unpacks the libraries' AARs and packages the app's resources with Debian's aapt2 (package aapt).

Usage: python3 tools/resources.py <dir of .aar files> <build dir>
Writes, under <build dir>:
  aar/<name>/       each AAR unpacked (classes.jar, res/, AndroidManifest.xml)
  res-libs/<name>/  each library's res/, less what Android 10's framework-res lacks
  resources.apk     the app's and the libraries' resources (aapt2 compile, then link)
  generated-sources/r/  R.java for the app, the app's other R packages and each library
  test-classes/com/android/tools/test_config.properties  tells Robolectric where the apk is
aapt2, not aapt: aapt needs the attr type first (0x7f01), and the first commit's ids put anim there
and attr at 0x7f04; aapt2 keeps the ids that res/values/public*.xml pins.
"""
import os, re, sys, zipfile, shutil, subprocess

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.norrenex.app"
# R classes of the app's other modules that the code names; they share the app's resource table
APP_R_PACKAGES = ["app.ui.core", "app.base", "app.resources.reslib", "dataui", "app.component"]


def unpack_aars(aars, build):
    out = os.path.join(build, "aar")
    os.makedirs(out, exist_ok=True)
    for f in sorted(os.listdir(aars)):
        if not f.endswith(".aar"):
            continue
        dest = os.path.join(out, f[:-4])
        if os.path.isdir(dest):
            continue
        with zipfile.ZipFile(os.path.join(aars, f)) as z:
            z.extractall(dest)
    return out


def manifest_package(path):
    with open(path, encoding="utf-8") as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def too_new(folder):
    """Folders for Android 11 (v30) and later: the framework-res that aapt2 links against is Android 10."""
    m = re.search(r"-v(\d+)$", folder)
    return m is not None and int(m.group(1)) >= 30


def fix_library_res(src, dest):
    """Copies one library's res/ to dest, less what Android 10's framework lacks: the v30+ folders
    and the android:lStar attribute (Android 12)."""
    shutil.rmtree(dest, ignore_errors=True)
    for folder in sorted(os.listdir(src)):
        if too_new(folder):
            continue
        os.makedirs(os.path.join(dest, folder))
        for name in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, name), os.path.join(dest, folder, name)
            if not name.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            with open(s, encoding="utf-8") as f:
                text = f.read()
            with open(d, "w", encoding="utf-8") as f:
                f.write(re.sub(r"[^\n]*android:lStar[^\n]*\n", "", text))


def library_r(app_r, package, r_txt, r_dir):
    """Writes a library's R with the entries its R.txt lists, at the values of the app's table
    (the whole table is one package, 0x7f). Entries that the table lacks (resources of other
    versions of a library) are left out; a styleable index of the dropped android:lStar points at
    its app-namespace twin."""
    values, classes, kind = {}, {}, None
    code = re.sub(r"/\*.*?\*/", "", app_r, flags=re.S)
    for m in re.finditer(r"class (\w+) \{|public static final int(\[\])? (\w+)\s*=\s*([^;]*);", code):
        if m.group(1):
            kind = m.group(1)
        else:
            values[kind, m.group(3)] = (m.group(2) or "", m.group(4))
    with open(r_txt, encoding="utf-8") as f:
        for line in f:
            kind, name = line.split()[1:3]
            found = values.get((kind, name)) or values.get((kind, name.replace("_android_", "_")))
            if found:
                classes.setdefault(kind, []).append(
                    "        public static final int%s %s = %s;" % (found[0], name, found[1]))
    dest = os.path.join(r_dir, *package.split("."))
    os.makedirs(dest, exist_ok=True)
    with open(os.path.join(dest, "R.java"), "w", encoding="utf-8") as f:
        f.write("/* Written by tools/resources.py from the app's R. */\npackage %s;\n\npublic final class R {\n" % package)
        for kind in sorted(classes):
            f.write("    public static final class %s {\n%s\n    }\n" % (kind, "\n".join(classes[kind])))
        f.write("}\n")


def run(cmd):
    done = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if done.returncode != 0:
        sys.exit("aapt2 failed:\n" + done.stdout)


def main():
    aars, build = sys.argv[1], os.path.abspath(sys.argv[2])
    root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
    out = unpack_aars(aars, build)
    apk, manifest = os.path.join(build, "resources.apk"), os.path.join(root, "src", "main", "AndroidManifest.xml")
    res_dirs, packages = [os.path.join(root, "src", "main", "res")], []
    for name in sorted(os.listdir(out)):
        lib = os.path.join(out, name)
        if os.path.isdir(os.path.join(lib, "res")) and os.listdir(os.path.join(lib, "res")):
            fix_library_res(os.path.join(lib, "res"), os.path.join(build, "res-libs", name))
            res_dirs.append(os.path.join(build, "res-libs", name))
        # a library whose code reads its own R (R.txt not empty) gets an R class
        if os.path.exists(os.path.join(lib, "R.txt")) and os.path.getsize(os.path.join(lib, "R.txt")):
            packages.append((manifest_package(os.path.join(lib, "AndroidManifest.xml")), os.path.join(lib, "R.txt")))
    r_dir, flat = os.path.join(build, "generated-sources", "r"), os.path.join(build, "res-flat")
    for d in (r_dir, flat):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    # the app's res goes last: of the -R overlays the last one wins
    cmd = ["aapt2", "link", "-o", apk, "-I", FRAMEWORK, "--manifest", manifest, "--java", r_dir,
           "--extra-packages", ":".join(APP_R_PACKAGES), "--auto-add-overlay"]
    for d in res_dirs[1:] + res_dirs[:1]:
        run(["aapt2", "compile", "--dir", d, "-o", os.path.join(flat, os.path.basename(d) + ".zip")])
        cmd += ["-R", os.path.join(flat, os.path.basename(d) + ".zip")]
    assets = os.path.join(root, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    run(cmd)
    with open(os.path.join(r_dir, *APP_PACKAGE.split("."), "R.java"), encoding="utf-8") as f:
        app_r = f.read()
    for package, r_txt in packages:
        library_r(app_r, package, r_txt, r_dir)
    config = os.path.join(build, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                % (apk, manifest, APP_PACKAGE))


if __name__ == "__main__":
    main()
