package ro.elriren.casaverde;

import static org.junit.Assert.*;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherOpensBundledWebAppWithBridge() throws Exception {
        var launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("ro.elriren.casaverde");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        var bridge = Robolectric.buildActivity(MainActivity.class, launch).setup().get().getBridge();
        assertEquals("http://localhost", bridge.getWebView().getUrl());
        // The proxy stands in for a WebResourceRequest: getUrl yields the root URL, and every
        // other method yields an empty map, such as request headers.
        var request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { WebResourceRequest.class },
            (p, m, a) -> m.getName().equals("getUrl") ? Uri.parse("http://localhost/") : java.util.Map.of());
        var page = new String(bridge.getLocalServer().shouldInterceptRequest(request).getData().readAllBytes());
        assertTrue(page.contains("const nativeBridge"));
    }
}
