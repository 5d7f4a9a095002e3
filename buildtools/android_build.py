#!/usr/bin/env python3
"""Android build steps that Maven has no plug-in for.

Usage: android_build.py <project dir> <target dir>

1. Unpacks each AAR that Maven copied (target/aars, target/test-aars): its classes.jar and libs/*.jar go
   into target/classes (target/test-classes for the test AARs), its res/ into target/aar-res/<name>.
2. Rewrites the libraries' AAPT2-era resources into what Debian's AAPT1 reads.
3. Runs aapt: R.java for the app and every library package, and the resource apk (target/resources.ap_)
   that Robolectric loads.
4. Keeps one full R (the app's, with non-final nested classes); each library's R gets empty subclasses of it.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP_PACKAGE = "com.galnobex.openai.chatgpt"
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
MAX_API = 29  # the API level of Debian's framework-res.apk


def unpack_classes(aar, classes_dir):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with z.open(name) as jar_file, zipfile.ZipFile(jar_file) as jar:
                    for entry in jar.namelist():
                        if (entry.endswith(".class") and not entry.startswith("META-INF/")) or entry.endswith(
                                ".kotlin_module"):
                            jar.extract(entry, classes_dir)


def aar_package(aar):
    with zipfile.ZipFile(aar) as z:
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
    return re.search(r'package="([^"]+)"', manifest).group(1)


def unpack_res(aar, res_dir):
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        for name in names:
            z.extract(name, res_dir)
    return bool(names)


def unpack_assets(aar, assets_dir):
    """Copies the AAR's assets/ into assets_dir, keeping files that are there already."""
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name.startswith("assets/") and not name.endswith("/"):
                out = os.path.join(assets_dir, name[len("assets/"):])
                if not os.path.exists(out):
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with z.open(name) as src, open(out, "wb") as dst:
                        shutil.copyfileobj(src, dst)


def too_new(dir_name):
    return any(re.fullmatch(r"v(\d+)", q) and int(q[1:]) > MAX_API for q in dir_name.split("-")[1:])


def rewrite_res(res):
    """Rewrites one library's res/ in place for AAPT1; returns True when it used android:lStar."""
    for d in os.listdir(res):
        if too_new(d):
            shutil.rmtree(os.path.join(res, d))
    files = glob.glob(os.path.join(res, "*", "*.xml"))
    texts = {f: open(f, encoding="utf-8").read() for f in files}
    macros = {}
    for f, text in texts.items():
        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
            macros[m.group(1)] = m.group(2).strip()
    used_lstar = False
    for f, text in texts.items():
        old = text
        in_values = os.path.basename(os.path.dirname(f)).startswith("values")
        text = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", text, flags=re.S)
        for _ in range(5):
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
        if in_values:
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
            text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
            if '<attr name="android:lStar"/>' in text:
                used_lstar = True
                text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
            text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>',
                          r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        else:
            text = text.replace('"@id/', '"@+id/')
            if "android:lStar=" in text:
                text = text.replace("android:lStar=", "app:lStar=")
                if 'xmlns:app="' not in text:
                    text = re.sub(r"(<[A-Za-z-]+)", r'\1 xmlns:app="http://schemas.android.com/apk/res-auto"', text,
                                  count=1)
        if text != old:
            with open(f, "w", encoding="utf-8") as fh:
                fh.write(text)
    return used_lstar


def up_to_date(stamp, inputs):
    if not os.path.exists(stamp):
        return False
    t = os.path.getmtime(stamp)
    return all(os.path.getmtime(i) <= t for i in inputs)


def rewrite_r(gen_dir, extra_packages, add_lstar):
    app_r = os.path.join(gen_dir, *APP_PACKAGE.split("."), "R.java")
    text = open(app_r, encoding="utf-8").read()
    text = text.replace("public static final class ", "public static class ")
    if add_lstar:
        m = re.search(r"public static final int ColorStateListItem_lStar\s*=\s*(\w+);", text)
        text = text.replace(m.group(0), m.group(0) + "\n        public static final int ColorStateListItem_android_lStar="
                            + m.group(1) + ";")
    with open(app_r, "w", encoding="utf-8") as fh:
        fh.write(text)
    kinds = re.findall(r"public static class (\w+) \{", text)
    for package in extra_packages:
        path = os.path.join(gen_dir, *package.split("."), "R.java")
        body = "".join(f"    public static class {k} extends {APP_PACKAGE}.R.{k} {{}}\n" for k in kinds)
        with open(path, "w", encoding="utf-8") as fh:
            fh.write(f"/* Made by buildtools/android_build.py: the app's R holds every id. */\npackage {package};\n\n"
                     f"public final class R {{\n{body}}}\n")


def main():
    project, target = sys.argv[1], sys.argv[2]
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    aars = sorted(glob.glob(os.path.join(target, "aars", "*.aar")))
    test_aars = sorted(glob.glob(os.path.join(target, "test-aars", "*.aar")))
    res_root = os.path.join(target, "aar-res")
    gen_dir = os.path.join(target, "generated-sources", "r")
    apk = os.path.join(target, "resources.ap_")
    stamp = os.path.join(target, "android_build.stamp")

    app_res = os.path.join(project, "src", "main", "res")
    manifest = os.path.join(project, "src", "main", "AndroidManifest.xml")
    assets = os.path.join(project, "src", "main", "assets")
    inputs = aars + test_aars + [manifest, __file__] + [
        f for d in (app_res, assets) for f in glob.glob(os.path.join(d, "**", "*"), recursive=True)]
    if up_to_date(stamp, inputs) and os.path.exists(apk) and os.path.isdir(os.path.join(classes, "androidx")):
        print("android_build: up to date")
        return

    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    for aar in aars:
        unpack_classes(aar, classes)
    for aar in test_aars:
        unpack_classes(aar, test_classes)

    shutil.rmtree(res_root, ignore_errors=True)
    res_dirs, packages, add_lstar = [], [], False
    for aar in aars:
        out = os.path.join(res_root, os.path.basename(aar)[:-4])
        if unpack_res(aar, out):
            add_lstar |= rewrite_res(os.path.join(out, "res"))
            res_dirs.append(os.path.join(out, "res"))
            package = aar_package(aar)
            if package != APP_PACKAGE and package not in packages:
                packages.append(package)

    shutil.rmtree(gen_dir, ignore_errors=True)
    os.makedirs(gen_dir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK_RES, "-S", app_res]
    for r in res_dirs:
        cmd += ["-S", r]
    # One assets folder for aapt: the app's own, then each AAR's assets/ (the app's files win).
    merged_assets = os.path.join(target, "merged-assets")
    shutil.rmtree(merged_assets, ignore_errors=True)
    if os.path.isdir(assets):
        shutil.copytree(assets, merged_assets)
    for aar in aars:
        unpack_assets(aar, merged_assets)
    if os.path.isdir(merged_assets):
        cmd += ["-A", merged_assets]
    cmd += ["--extra-packages", ":".join(packages), "-J", gen_dir, "-F", apk]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("android_build: aapt failed")
    rewrite_r(gen_dir, packages, add_lstar)
    open(stamp, "w").close()
    print(f"android_build: {len(aars)} AARs, {len(res_dirs)} res dirs, R for {len(packages) + 1} packages")


if __name__ == "__main__":
    main()
