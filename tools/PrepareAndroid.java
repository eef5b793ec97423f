/*
 * Makes the app's AAR dependencies usable by a plain javac build. Each AAR is unzipped to its own
 * folder under target/aar-unpacked, its jars are spilled into target/classes, and its res folder
 * and manifest package are added to one aapt command that runs last. aapt's exit code becomes this
 * program's exit code, so a failed resource build fails the Maven step.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step, run by Maven at generate-sources from the project root: unpacks each AAR that
 * dependency:copy-dependencies put in target/aars (its classes into target/classes), then has
 * Debian's aapt make R.java and target/resources.ap_ from the app's res and assets and the AARs'
 * res.
 */
public class PrepareAndroid {

    public static void main(String[] args) throws Exception {
        Path classes = Paths.get("target/classes");
        Path generated = Paths.get("target/generated-sources/r");
        Files.createDirectories(generated);

        // The AARs' res folders are added after src/main/res as further -S options, and
        // --auto-add-overlay lets them bring resources that the app's res lacks.
        List<String> command = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m",
                "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", generated.toString(), "-F", "target/resources.ap_",
                "-A", "src/main/assets", "-S", "src/main/res"));
        // A TreeSet drops a package named by two AARs and keeps the list sorted, so the command is
        // the same on every run.
        Set<String> packages = new TreeSet<>();
        Pattern packagePattern = Pattern.compile("package=\"([^\"]+)\"");

        try (DirectoryStream<Path> aars = Files.newDirectoryStream(Paths.get("target/aars"), "*.aar")) {
            for (Path aar : aars) {
                // Each AAR gets a folder named after its file, so two AARs never unpack into the
                // same place.
                Path dir = Paths.get("target/aar-unpacked", aar.getFileName().toString());
                try (InputStream in = Files.newInputStream(aar)) {
                    unzip(in, dir);
                }
                List<Path> jars = new ArrayList<>();
                jars.add(dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs"))) {
                    try (DirectoryStream<Path> libs = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) {
                        libs.forEach(jars::add);
                    }
                }
                // All jars unzip into one folder, and a class in a later jar overwrites the same
                // class from an earlier one.
                for (Path jar : jars) {
                    if (Files.exists(jar)) {
                        try (InputStream in = Files.newInputStream(jar)) {
                            unzip(in, classes);
                        }
                    }
                }
                if (Files.isDirectory(dir.resolve("res"))) {
                    command.add("-S");
                    command.add(dir.resolve("res").toString());
                }
                Path symbols = dir.resolve("R.txt");
                // A missing or empty R.txt means the AAR declares no resources, so its package
                // needs no R class.
                if (Files.exists(symbols) && Files.size(symbols) > 0) {
                    // Only the first package attribute counts, and if the manifest is absent,
                    // readString throws and the build stops.
                    Matcher matcher = packagePattern.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                    if (matcher.find()) {
                        packages.add(matcher.group(1));
                    }
                }
            }
        }
        if (!packages.isEmpty()) {
            command.add("--extra-packages");
            // Two packages a.b and c.d become the single argument "a.b:c.d", and aapt writes an R
            // class for each.
            command.add(String.join(":", packages));
        }
        System.exit(new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    /**
     * Directory entries are skipped because createDirectories makes each file's parent folders.
     * The caller closes the stream.
     */
    private static void unzip(InputStream in, Path target) throws IOException {
        ZipInputStream zip = new ZipInputStream(in);
        for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
            Path file = target.resolve(entry.getName());
            if (entry.isDirectory()) {
                continue;
            }
            Files.createDirectories(file.getParent());
            // Files.copy stops at the end of the current entry, because that is where
            // ZipInputStream reports end of stream.
            Files.copy(zip, file, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
