/*
 * Exercises the app's FileHandlingIntegration native module against the app's files directory.
 * saveFile downloads from a local HTTP server and must refuse a name that climbs out of its
 * folder. openDirectory must list directories before files, deleteFile and deleteFolder must
 * report whether anything was removed, and openFile must start a chooser for a content URI. The
 * module comes from the React context that AppStartTest.reactContext exposes. Every call goes
 * through call(), which turns the promise's resolved value into a plain return value.
 */
package com.dordenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.webkit.MimeTypeMap;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import id.revoke.proxyclasses.MainActivityClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileHandlingModuleTest {
  private FileHandlingModule module;
  private File files;

  /** Settles like a JavaScript promise and keeps the value. */
  static class ResultPromise implements Promise {
    /**
     * This holds whatever resolve last received and stays null if resolve is never called.
     */
    Object value;

    @Override
    public void resolve(Object value) {
      this.value = value;
    }
  }

  /**
   * The value is read as soon as the method returns, so each assertion relies on the module
   * settling its promise before returning. A resolution delivered later would read as null.
   */
  private Object call(java.util.function.Consumer<Promise> method) {
    ResultPromise promise = new ResultPromise();
    method.accept(promise);
    return promise.value;
  }

  @Before
  public void setUp() {
    // The module is looked up by class in the running React context, so the app must have
    // registered it. The name check ties it to the name JavaScript calls it by.
    module = AppStartTest.reactContext().getNativeModule(FileHandlingModule.class);
    assertEquals("FileHandlingIntegration", module.getName());
    // Every folder name and relative path in the tests below is resolved against this directory.
    files = RuntimeEnvironment.getApplication().getFilesDir();
  }

  @Test
  public void saveFileDownloadsIntoTheFilesFolderOnly() throws Exception {
    // Port 0 lets the system choose a free port, which is read back through getAddress. A backlog
    // of 0 means the system default.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/doc.txt", exchange -> {
      byte[] body = "hello file".getBytes(StandardCharsets.UTF_8);
      // Sending a known length lets the client know where the body ends.
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      // Closing the exchange finishes the response, so the module's download can complete.
      exchange.close();
    });
    server.start();
    try {
      String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/doc.txt";
      // The name is joined under the folder, so "doc.txt" in "inbox" lands at files/inbox/doc.txt,
      // which the next line reads back byte for byte.
      assertEquals(true, call(p -> module.saveFile("doc.txt", "inbox", url, p)));
      assertEquals("hello file", new String(Files.readAllBytes(new File(files, "inbox/doc.txt").toPath()), StandardCharsets.UTF_8));

      // A name that climbs out of the folder must resolve false, and no file may appear outside
      // the files area.
      assertEquals(false, call(p -> module.saveFile("../../escaped.txt", "inbox", url, p)));
      assertFalse(new File(files.getParentFile().getParentFile(), "escaped.txt").exists());
    } finally {
      // stop(0) shuts the server down without a grace period. Because it sits in finally, the port
      // is freed even when an assertion fails.
      server.stop(0);
    }
  }

  @Test
  public void openDirectoryListsDirectoriesFirst() throws Exception {
    // The names sort the other way alphabetically ("a.txt" before "b-dir"), so the expected order
    // can only come from putting directories first.
    File folder = new File(files, "docs");
    assertTrue(new File(folder, "b-dir").mkdirs());
    assertTrue(new File(folder, "a.txt").createNewFile());

    // The path is relative to files. Each entry comes back as a map holding the absolute filePath
    // and an isDirectory flag.
    ReadableArray items = (ReadableArray) call(p -> module.openDirectory("docs", p));
    assertEquals(2, items.size());
    assertEquals(Map.of("filePath", new File(folder, "b-dir").getAbsolutePath(), "isDirectory", true), items.getMap(0).toHashMap());
    assertEquals(Map.of("filePath", new File(folder, "a.txt").getAbsolutePath(), "isDirectory", false), items.getMap(1).toHashMap());
  }

  @Test
  public void deleteFileAndFolderReportWhetherSomethingWentAway() throws Exception {
    File file = new File(files, "old.txt");
    assertTrue(file.createNewFile());
    // The folder is created empty, so the deletion below has only the folder itself to remove.
    assertTrue(new File(files, "empty").mkdir());

    // deleteFile takes an absolute path, while deleteFolder below takes a name relative to files.
    assertEquals(true, call(p -> module.deleteFile(file.getAbsolutePath(), p)));
    assertFalse(file.exists());
    // A second delete of the same path finds nothing and resolves false instead of failing.
    // deleteFolder behaves the same way a few lines down.
    assertEquals(false, call(p -> module.deleteFile(file.getAbsolutePath(), p)));
    assertEquals(true, call(p -> module.deleteFolder("empty", p)));
    assertFalse(new File(files, "empty").exists());
    assertEquals(false, call(p -> module.deleteFolder("empty", p)));
  }

  @Test
  public void openFileStartsAChooserWithTheProviderUri() throws Exception {
    File file = new File(files, "report.pdf");
    assertTrue(file.createNewFile());
    // With no activity attached there is nothing to open it from.
    assertEquals(false, call(p -> module.openFile(file.getAbsolutePath(), p)));

    // Building and resuming an activity gives the module something to start from. The same call
    // above resolved false without one.
    MainActivityClass activity = Robolectric.buildActivity(MainActivityClass.class).setup().get();
    // The pdf mapping is registered so the type can be derived from the file's extension.
    shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
    Intent view = new Intent(Intent.ACTION_VIEW);
    // The data fixes the content URI the module is expected to build from the provider authority
    // and the file name. The chooser check below compares against it.
    view.setDataAndType(android.net.Uri.parse("content://com.dordenia.provider/files/report.pdf"), "application/pdf");
    ResolveInfo viewer = new ResolveInfo();
    viewer.activityInfo = new ActivityInfo();
    viewer.activityInfo.packageName = "viewer";
    viewer.activityInfo.name = "Viewer";
    // One viewer is registered for exactly this view intent, so the package manager reports an app
    // that can handle it.
    shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, viewer);

    assertEquals(true, call(p -> module.openFile(file.getAbsolutePath(), p)));

    // The first activity started is the chooser, and the view intent travels inside it as
    // EXTRA_INTENT.
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent started = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertEquals(view.getData(), started.getData());
    assertEquals("application/pdf", started.getType());
  }
}
