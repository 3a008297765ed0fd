import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build helper, run by exec-maven-plugin as a single-file Java program (java tools/AarPrep.java ...),
 * so nothing has to be compiled before it.
 *
 *  1. unpacks classes.jar (+ libs/*.jar) of every AAR Maven resolved: main-scope AARs into
 *     target/classes, test-only AARs into target/test-classes (both dirs are on javac's, kotlinc's
 *     and Surefire's class paths);
 *  2. copies each AAR's res/ to target/aar/NAME/res, patching what Debian's aapt v1 (API 29
 *     framework) cannot compile;
 *  3. runs aapt once over the app manifest + app res + all AAR res, producing
 *     target/generated-sources/r/.../R.java (app R plus one R per library package, via
 *     --extra-packages) and target/resources.ap_ (the binary resource apk Robolectric loads).
 *
 * Args: mainAarList testAarList manifest appResDir targetDir [aapt] [framework-res.apk]
 */
public class AarPrep {
  // Attributes newer than the API 29 framework-res.apk that Debian ships; aapt v1 rejects them.
  static final String[] DROP_ATTRS = {"android:lStar"};

  public static void main(String[] a) throws Exception {
    Path mainList = Paths.get(a[0]), testList = Paths.get(a[1]);
    Path manifest = Paths.get(a[2]), appRes = Paths.get(a[3]), target = Paths.get(a[4]);
    String aapt = a.length > 5 ? a[5] : "aapt";
    String fw = a.length > 6 ? a[6] : "/usr/share/android-framework-res/framework-res.apk";

    List<Path> mainAars = readList(mainList), allAars = readList(testList);
    Set<Path> mainSet = new HashSet<>(mainAars);
    Path aarDir = target.resolve("aar");
    Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);

    List<Path> resDirs = new ArrayList<>();
    TreeSet<String> packages = new TreeSet<>();
    String appPackage = readPackage(Files.readString(manifest));
    for (Path aar : allAars) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path out = aarDir.resolve(name);
      Path classOut = mainSet.contains(aar) ? classes : testClasses;
      boolean hasRes = false;
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements(); ) {
          ZipEntry e = en.nextElement();
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            try (InputStream in = z.getInputStream(e)) { unjar(in, classOut); }
          } else if (n.startsWith("res/")) {
            Path dst = out.resolve(n);
            Files.createDirectories(dst.getParent());
            try (InputStream in = z.getInputStream(e)) {
              if (n.endsWith(".xml")) {
                Files.writeString(dst, patchXml(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
              } else {
                Files.copy(in, dst, StandardCopyOption.REPLACE_EXISTING);
              }
            }
            hasRes = true;
          } else if (n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
            Path dst = out.resolve(n);
            Files.createDirectories(dst.getParent());
            try (InputStream in = z.getInputStream(e)) { Files.copy(in, dst, StandardCopyOption.REPLACE_EXISTING); }
          }
        }
      }
      Path mf = out.resolve("AndroidManifest.xml");
      if (Files.exists(mf)) {
        String pkg = readPackage(Files.readString(mf));
        // A library needs its own R class only if it has resources (R.txt non-empty).
        Path rtxt = out.resolve("R.txt");
        boolean hasSymbols = Files.exists(rtxt) && Files.size(rtxt) > 0;
        if (pkg != null && !pkg.equals(appPackage) && (hasSymbols || hasRes)) packages.add(pkg);
      }
      if (hasRes) resDirs.add(out.resolve("res"));
    }

    Path gen = target.resolve("generated-sources/r");
    Files.createDirectories(gen);
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", manifest.toString(), "-I", fw, "-J", gen.toString(),
        "-F", target.resolve("resources.ap_").toString(),
        "--output-text-symbols", target.toString(), "-S", appRes.toString()));
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
    Files.writeString(target.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    Files.writeString(target.resolve("aapt.log"), log);
    if (rc != 0) {
      System.err.println(log);
      throw new IllegalStateException("aapt failed (" + rc + "), see " + target.resolve("aapt.log"));
    }
    int filled = fillMissingSymbols(aarDir, gen);
    System.out.println("AarPrep: " + allAars.size() + " AARs (" + mainAars.size() + " main), "
        + resDirs.size() + " res dirs, R for " + appPackage + " + " + packages.size() + " library packages, "
        + filled + " R fields stubbed");
  }

  /**
   * Every symbol a library's R.txt lists must exist in its R class, or the library's code fails with
   * NoSuchFieldError when it touches it. Symbols aapt did not produce (the patched-out android:lStar,
   * or stale entries some old AARs list) get a stub: styleable X_android_Y falls back to X_Y, else 0.
   */
  static int fillMissingSymbols(Path aarDir, Path gen) throws IOException {
    int count = 0;
    List<Path> libs;
    try (var s = Files.list(aarDir)) { libs = s.sorted().toList(); }
    for (Path lib : libs) {
      Path rtxt = lib.resolve("R.txt"), mf = lib.resolve("AndroidManifest.xml");
      if (!Files.exists(rtxt) || !Files.exists(mf)) continue;
      String pkg = readPackage(Files.readString(mf));
      Path rjava = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      if (pkg == null || !Files.exists(rjava)) continue;
      String src = Files.readString(rjava);
      Map<String, List<String>> add = new LinkedHashMap<>();
      for (String line : Files.readAllLines(rtxt)) {
        String[] p = line.trim().split("\\s+");
        if (p.length < 3) continue;
        String type = p[0], cls = p[1], name = p[2];
        Matcher cm = Pattern.compile("public static final class " + cls + " \\{(.*?)\\n    \\}", Pattern.DOTALL).matcher(src);
        String body = cm.find() ? cm.group(1) : "";
        if (Pattern.compile("\\b" + Pattern.quote(name) + "\\s*=").matcher(body).find()) continue;
        String value = "0";
        if (type.equals("int[]")) value = "{}";
        else if (cls.equals("styleable") && name.contains("_android_")) {
          Matcher fm = Pattern.compile("\\b" + Pattern.quote(name.replace("_android_", "_")) + "\\s*=\\s*(\\d+)").matcher(body);
          if (fm.find()) value = fm.group(1);
        }
        add.computeIfAbsent(cls, k -> new ArrayList<>())
            .add("        public static " + (type.equals("int[]") ? "int[] " : "int ") + name + " = " + value + "; // stub, see AarPrep");
        count++;
      }
      for (Map.Entry<String, List<String>> e : add.entrySet()) {
        String fields = String.join("\n", e.getValue()) + "\n";
        String head = "public static final class " + e.getKey() + " {\n";
        int at = src.indexOf(head);
        if (at >= 0) src = src.substring(0, at + head.length()) + fields + src.substring(at + head.length());
        else src = src.substring(0, src.lastIndexOf('}')) + "    " + head + fields + "    }\n}\n";
      }
      if (!add.isEmpty()) Files.writeString(rjava, src);
    }
    return count;
  }

  static List<Path> readList(Path f) throws IOException {
    List<Path> r = new ArrayList<>();
    if (!Files.exists(f)) return r;
    for (String s : Files.readString(f).trim().split(File.pathSeparator)) {
      s = s.trim();
      if (s.endsWith(".aar")) r.add(Paths.get(s));
    }
    return r;
  }

  static String readPackage(String manifest) {
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(manifest);
    return m.find() ? m.group(1) : null;
  }

  static String patchXml(String s) {
    // aapt2 shorthand <id name="x"/> (savedstate, lifecycle, activity): aapt v1 wants <item type="id">
    s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item name=\"$1\" type=\"id\"/>");
    for (String attr : DROP_ATTRS) {
      s = s.replaceAll("\\s" + Pattern.quote(attr) + "\\s*=\\s*\"[^\"]*\"", "");  // use as attribute
      s = s.replaceAll("<attr\\s+name=\"" + Pattern.quote(attr) + "\"[^>]*/>", "");       // in declare-styleable
    }
    return s;
  }

  static void unjar(InputStream jar, Path dest) throws IOException {
    ZipInputStream zin = new ZipInputStream(jar);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.endsWith("module-info.class") || n.equals("META-INF/MANIFEST.MF")
          || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
      Path dst = dest.resolve(n).normalize();
      if (!dst.startsWith(dest)) continue;
      Files.createDirectories(dst.getParent());
      Files.copy(zin, dst, StandardCopyOption.REPLACE_EXISTING);
    }
  }
}
