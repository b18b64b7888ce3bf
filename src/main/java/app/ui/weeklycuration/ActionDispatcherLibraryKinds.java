// The kinds of ActionDispatcher that copy library internals and that nothing in the project creates, kept apart as they stood:
// kind 3 lists the class path's roots the way okio's resource file system does, and kind 7 reads an image state holder's
// current load state. The class in ActionDispatcher.java keeps the project's kinds; this class stays out
// of the build.
package app.ui.weeklycuration;

import app.taldenex.DevMenuAction;

import collections.ListUtils;

import filesystem.ArchiveFileSystem;
import filesystem.BaseFileSystem;

import functions.Action0;

import imagestate.StateHolder;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

import lang.Pair2;

import okio.Path;

import paths.PathFactory;

import resources.ClasspathFileSystem;
import resources.ZipFiles;

import runtime.Intrinsics;

import state.LoadState;

import text.StringCompareUtils;
import text.StringUtils;

public final class ActionDispatcherLibraryKinds implements Action0 {
    @Override // functions.Action0
    public final Object invoke() {
        try {
            switch (i) {
                case 3: {
                    // Collects the classpath roots: plain directories and the jars holding a manifest
                    ClasspathFileSystem classpathFileSystem = (ClasspathFileSystem) obj;
                    ClassLoader classLoader = classpathFileSystem.classLoader;
                    BaseFileSystem systemFileSystem = classpathFileSystem.systemFileSystem;
                    // An empty resource name makes the class loader return one URL for each class
                    // path root it can give as a directory, such as file:/app/classes/.
                    Enumeration<URL> resources = classLoader.getResources("");
                    Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                    ArrayList list2 = Collections.list(resources);
                    Intrinsics.checkNotNullExpressionValue(list2, "list(...)");
                    Iterator it4 = list2.iterator();
                    ArrayList arrayList = new ArrayList();
                    while (it4.hasNext()) {
                        URL url = (URL) it4.next();
                        Intrinsics.checkNotNull(url);
                        Pair2 pair;
                        // Only file: URLs can be mapped to a path on the system file system. Any
                        // other protocol yields null, and the null check below drops that entry.
                        if (!Intrinsics.areEqual(url.getProtocol(), "file")) {
                            pair = null;
                        } else {
                            String str = Path.DIRECTORY_SEPARATOR;
                            // Going through toURI decodes percent escapes, so file:/my%20dir/
                            // becomes the local path "/my dir" rather than a path that still
                            // contains %20.
                            String file = new File(url.toURI()).toString();
                            Intrinsics.checkNotNullExpressionValue(file, "toString(...)");
                            pair = new Pair2(systemFileSystem, PathFactory.toPath(file));
                        }
                        if (pair != null) {
                            arrayList.add(pair);
                        }
                    }
                    // Every jar on the class path that has a manifest is reported through that
                    // manifest's URL, for example jar:file:/libs/x.jar!/META-INF/MANIFEST.MF. Each
                    // such URL then stands for its jar.
                    Enumeration<URL> resources2 = classLoader.getResources("META-INF/MANIFEST.MF");
                    Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
                    ArrayList list3 = Collections.list(resources2);
                    Intrinsics.checkNotNullExpressionValue(list3, "list(...)");
                    Iterator it5 = list3.iterator();
                    ArrayList arrayList2 = new ArrayList();
                    while (it5.hasNext()) {
                        URL url2 = (URL) it5.next();
                        Intrinsics.checkNotNull(url2);
                        String url3 = url2.toString();
                        Intrinsics.checkNotNullExpressionValue(url3, "toString(...)");
                        Pair2 next;
                        int bangIndex;
                        // The last "!" marks where the jar's own URL ends and the entry path
                        // begins. A URL that is not a jar:file: URL, or that has no "!", is
                        // skipped.
                        if (StringCompareUtils.startsWith(url3, "jar:file:", false) && (bangIndex = StringUtils.lastIndexOf(6, url3, "!")) != -1) {
                            String str2 = Path.DIRECTORY_SEPARATOR;
                            // Starting at index 4 drops the "jar:" prefix. For the example URL,
                            // this leaves file:/libs/x.jar.
                            String substring = url3.substring(4, bangIndex);
                            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                            // Turning the string into a URI and then a File gives the jar's local
                            // path, here /libs/x.jar.
                            String file2 = new File(URI.create(substring)).toString();
                            Intrinsics.checkNotNullExpressionValue(file2, "toString(...)");
                            // The jar is opened as a read-only archive view on top of the system
                            // file system, so its entries can be listed and read like files.
                            ArchiveFileSystem archiveFileSystem = ZipFiles.openZip(PathFactory.toPath(file2), systemFileSystem, new DevMenuAction(5));
                            Path root = ClasspathFileSystem.ROOT;
                            // Each archive is paired with the root path, so every entry is
                            // addressed from the top of the jar.
                            next = new Pair2(archiveFileSystem, root);
                        } else {
                            next = null;
                        }
                        if (next != null) {
                            arrayList2.add(next);
                        }
                    }
                    // The result lists directory roots first and jar roots after them, in the
                    // order the class loader reported each group.
                    return ListUtils.plus(arrayList, arrayList2);
                }
                case 7:
                    // This reads the state flow's current value at the moment of the call. It does
                    // not wait for a later load state.
                    return (LoadState) ((StateHolder) obj).holder.stateFlow.getValue();
            }
        }
    }
}
