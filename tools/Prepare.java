import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build helper, run by Maven in generate-sources (java tools/Prepare.java ...):
 * 1. links every source of src/main/java and stubs/ that the pom's build.excluded does not name into target/sources,
 *    the one source folder of kotlinc and javac (when the set changes, target/classes is emptied so no stale class stays);
 * 2. unpacks each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into target/test-classes)
 *    and its res/ into target/aar-res, rewriting the few constructs Debian's aapt v1 rejects;
 * 3. runs aapt against Debian's framework-res.apk: R.java for the app and for each R package the code imports,
 *    an R for each AAR package whose classes extend the app's, and the resource apk that Robolectric reads.
 * Arguments: basedir, app package, project R packages (comma-separated), excluded paths (one a line).
 */
public class Prepare {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        String appPackage = args[1];
        // Blank entries are dropped, so an empty third argument writes no project R copies.
        List<String> rPackages = Arrays.stream(args[2].split(",")).map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());
        // The fourth argument is optional. Entries are trimmed and blank lines ignored, so an
        // absent argument excludes nothing.
        Set<String> excluded = Arrays.stream(args.length > 3 ? args[3].split("\n") : new String[0])
                .map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toCollection(TreeSet::new));
        Path target = base.resolve("target");
        Path sources = target.resolve("sources");
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");

        // 1. the selected sources
        List<String> selected = new ArrayList<>();
        for (String root : new String[]{"src/main/java", "stubs"}) {
            Path dir = base.resolve(root);
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> walk = Files.walk(dir)) {
                for (Path p : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
                    // Separators become '/' on every platform, so the relative path can be matched
                    // against exclusions and against the "stubs/" prefix below.
                    String rel = base.relativize(p).toString().replace('\\', '/');
                    if (!(rel.endsWith(".java") || rel.endsWith(".kt")) || isExcluded(rel, excluded)) continue;
                    selected.add(rel);
                }
            }
        }
        // The list is sorted so the comparison with sources.txt depends only on which files are
        // selected, not on walk order. Edits inside a file never count as a change, since the
        // links follow the file.
        Collections.sort(selected);
        Path listFile = target.resolve("sources.txt");
        String list = String.join("\n", selected);
        boolean changed = !Files.exists(listFile) || !Files.readString(listFile).equals(list);
        if (changed) {
            deleteTree(sources);
            deleteTree(classes);
            // Deleting classes also removes the .aars marker, so the AAR classes are unpacked
            // again further down in the same run.
            deleteTree(target.resolve("kaptStubs"));
            for (String rel : selected) {
                Path from = base.resolve(rel);
                Path root = base.resolve(rel.startsWith("stubs/") ? "stubs" : "src/main/java");
                // Both roots are merged into one tree. A file with the same relative path under
                // src/main/java and stubs makes createSymbolicLink fail, because the link already
                // exists.
                Path to = sources.resolve(root.relativize(from));
                Files.createDirectories(to.getParent());
                Files.createSymbolicLink(to, from);
            }
            // Needed when nothing is selected: no link then creates target.
            Files.createDirectories(target);
            // The list is written only after every link exists, so a run that fails part-way is
            // redone in full next time.
            Files.writeString(listFile, list);
        }

        // 2. the AARs
        List<Path> mainAars = listAars(target.resolve("aar"));
        // A test AAR whose file name matches a main AAR is skipped, so its classes never reach
        // test-classes a second time.
        Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        List<Path> testAars = listAars(target.resolve("aar-test")).stream()
                .filter(p -> !mainNames.contains(p.getFileName().toString())).collect(Collectors.toList());
        Path resRoot = target.resolve("aar-res");
        Map<String, Path> libraryRes = new TreeMap<>();
        List<String> libraryPackages = new ArrayList<>();
        // Classes are unpacked only while the marker is missing. Resources are unpacked on every
        // run, because unpackAar clears resOut first.
        boolean unpackClasses = !Files.exists(classes.resolve(".aars"));
        for (Path aar : mainAars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            String pkg = unpackAar(aar, unpackClasses ? classes : null, resRoot.resolve(name));
            if (pkg != null) libraryPackages.add(pkg);
            if (Files.isDirectory(resRoot.resolve(name).resolve("res"))) libraryRes.put(name, resRoot.resolve(name).resolve("res"));
        }
        if (unpackClasses) {
            Files.createDirectories(classes);
            // The marker is written only after every main AAR is unpacked.
            Files.writeString(classes.resolve(".aars"), "");
        }
        for (Path aar : testAars) unpackAar(aar, testClasses, null);

        // 3. resources
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path rOut = target.resolve("r");
        // Cleared so that an R.java from a package no longer generated cannot be read.
        deleteTree(rOut);
        Files.createDirectories(rOut);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-J", rOut.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        if (Files.isDirectory(base.resolve("src/main/res"))) cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        for (Path res : libraryRes.values()) cmd.addAll(List.of("-S", res.toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // aapt's output goes straight to the build log. Any non-zero exit stops the build before R
        // files are written.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path appR = rOut.resolve(appPackage.replace('.', '/')).resolve("R.java");
        String r = Files.readString(appR);
        Set<String> written = new HashSet<>();
        for (String pkg : rPackages) {
            writeIfChanged(sources.resolve(pkg.replace('.', '/')).resolve("R.java"),
                    r.replaceFirst("package " + Pattern.quote(appPackage) + ";", "package " + pkg + ";"));
            written.add(pkg);
        }
        // library R classes: each nested class extends the app's, so the AAR bytecode finds its fields there
        Matcher m = Pattern.compile("public static final class (\\w+) \\{").matcher(r);
        // Nested class names are taken from aapt's output, which still has "final" at this point.
        List<String> types = new ArrayList<>();
        while (m.find()) types.add(m.group(1));
        for (String pkg : libraryPackages) {
            // A package that already has an R, from the project list or an earlier AAR, is
            // skipped. So a project R copy takes the place of the library form.
            if (!written.add(pkg)) continue;
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            // Example: with app package com.ex and type string, this writes "public static class
            // string extends com.ex.R.string {}".
            for (String t : types) sb.append("    public static class ").append(t).append(" extends ").append(appPackage).append(".R.").append(t).append(" {}\n");
            writeIfChanged(sources.resolve(pkg.replace('.', '/')).resolve("R.java"), sb.append("}\n").toString());
        }
        // the app's R classes are not final, so that the library R classes can extend them
        writeIfChanged(sources.resolve(appPackage.replace('.', '/')).resolve("R.java"),
                r.replace("public static final class ", "public static class "));

        // Rewritten on every run with absolute paths, so moving the project only needs another
        // run.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + appPackage + "\n");
    }

    static boolean isExcluded(String rel, Set<String> excluded) {
        for (String e : excluded) {
            // Example: "src/main/java/a" excludes that file and "src/main/java/a/B.kt", but not
            // "src/main/java/ab/C.kt".
            String p = e.endsWith("/") ? e : e + "/";
            if (rel.equals(e) || rel.startsWith(p)) return true;
        }
        return false;
    }

    static List<Path> listAars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            // Sorted by path, so AARs are unpacked in name order. When two carry the same class,
            // the later one's copy stays (REPLACE_EXISTING).
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    /** Unpacks classes (when classesOut is given) and res (when resOut is given); returns the AAR's package. */
    static String unpackAar(Path aar, Path classesOut, Path resOut) throws IOException {
        // Stays null when the AAR has no manifest or no package attribute. Such an AAR then gets
        // no library R.
        String pkg = null;
        // Cleared first so resources removed from a newer AAR do not linger.
        if (resOut != null) deleteTree(resOut);
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("AndroidManifest.xml")) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zin.readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) pkg = m.group(1);
                } else if (classesOut != null && (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) {
                    // The nested jar is read straight from the current entry. NonClosing keeps any
                    // close of the inner stream from ending the outer one.
                    unzip(new ZipInputStream(new NonClosing(zin)), classesOut);
                } else if (resOut != null && n.startsWith("res/")) {
                    Path to = resOut.resolve(n);
                    Files.createDirectories(to.getParent());
                    byte[] data = zin.readAllBytes();
                    if (n.endsWith(".xml")) data = patch(n, new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                    Files.write(to, data);
                }
            }
        }
        return pkg;
    }

    /** Rewrites what aapt v1 rejects in newer AAR resources. */
    static String patch(String name, String xml) {
        if (name.startsWith("res/values")) {
            // Example: <id name="x"/> becomes <item type="id" name="x"/>.
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // Strips the format attribute from android: attributes, whether it stands before or
            // after the name.
            xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
                    .replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1");
        }
        // Turns every @id/ reference in a layout into @+id/, which declares the id wherever it is
        // first used.
        if (name.startsWith("res/layout")) xml = xml.replace("\"@id/", "\"@+id/");
        return xml;
    }

    static void unzip(ZipInputStream zin, Path out) throws IOException {
        ZipEntry e;
        while ((e = zin.getNextEntry()) != null) {
            // META-INF entries such as manifests and signatures are not copied.
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Path to = out.resolve(e.getName()).normalize();
            // Entries whose normalized path leaves out, for example "../x", are skipped.
            if (!to.startsWith(out)) continue;
            Files.createDirectories(to.getParent());
            Files.copy(zin, to, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void writeIfChanged(Path file, String text) throws IOException {
        // Equal text leaves the file and its modification time untouched.
        if (Files.exists(file) && Files.readString(file).equals(text)) return;
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
    }

    static void deleteTree(Path dir) throws IOException {
        // NOFOLLOW_LINKS lets a dangling link still count as present. The walk does not follow
        // links, so links in sources are removed while their targets are kept.
        if (!Files.exists(dir, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> walk = Files.walk(dir)) {
            // Reverse order deletes children before their directories.
            for (Path p : walk.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    /** Lets a nested zip stream be read without closing the outer one. */
    static class NonClosing extends java.io.FilterInputStream {
        NonClosing(InputStream in) { super(in); }
        @Override public void close() {}
    }
}
