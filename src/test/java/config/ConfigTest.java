/*
 * The configuration and service classes as a caller uses them: config sources from options, a
 * JSON stream and string resources; the per-package ConfigInstance; AppInstance with its
 * services; the legacy setters; the finish notifier; and the service repository's options.
 */
package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import agconnect.config.ConfigInstance;
import agconnect.config.ConfigStreamSource;
import agconnect.core.internal.AppImpl;
import agconnect.core.model.ServiceOption;
import annotations.Eager;
import annotations.Lazy;
import annotations.Singleton;
import app.auth.api.Auth;
import app.auth.api.TokenResult;
import app.auth.api.TokenSource;
import app.service.AppInstanceImpl;
import app.service.LifecycleRegistry;
import app.service.ServiceRepository;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    /**
     * A version 1.0 file with region DE and four client values of string, int and boolean types.
     */
    static final String JSON = "{\"configuration_version\": \"1.0\", \"region\": \"DE\", "
            + "\"client\": {\"app_id\": \"file-app\", \"api_key\": \"file-key\", \"count\": 5, \"debug\": true}}";
    final Context context = RuntimeEnvironment.getApplication();

    static InputStream stream(String json) {
        // A new stream on each call, since a stream can be read only once.
        return new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8));
    }

    @Before
    public void clearTheProcessWideState() {
        // These registries are static and survive between tests, so each test starts with them
        // empty. Early.built is reset as well because one test counts constructions.
        AppInstanceImpl.instances.clear();
        ConfigInstance.instances.clear();
        AppImpl.instances.clear();
        LifecycleRegistry.listeners.clear();
        ProviderRegistry.providers.clear();
        ServiceRepository.sharedServiceDefs.clear();
        ServiceRepository.sharedServices.clear();
        Early.built = 0;
    }

    @Test
    public void optionsOverridesAndProvidersComeBeforeTheStreamThenResources() {
        // The provider gets the config source and answers /client/api_key with a value built from
        // the package name.
        ProviderRegistry.registerProvider("/client/api_key", source -> "provided-" + source.getPackageName());
        ConfigSource source = new OptionsBuilder().setAppId("override").setConfigStream(stream(JSON)).build(context);
        // The path is given without a leading slash and still resolves. The setAppId override wins
        // over the file's "file-app".
        assertEquals("override", source.getString("client/app_id", null));
        // The registered provider wins over the file's "file-key".
        assertEquals("provided-com.nordera.minlove", source.getString("/client/api_key", null));
        assertEquals(5, source.getInt("/client/count"));
        assertTrue(source.getBoolean("/client/debug"));
        // A path below a missing key returns the default instead of throwing.
        assertEquals("fallback", source.getString("/client/missing/deeper", "fallback"));
        // The file's "DE" maps to Region.GERMANY.
        assertEquals(Region.GERMANY, source.getRegion());

        // With no stream, values come from string resources. A missing int gives the supplied
        // default, 7.
        ConfigSource resources = new OptionsBuilder().build(context);
        assertEquals("minlove", resources.getString("/app_name", null));
        assertEquals(7, resources.getInt("/client/count", 7));
    }

    @Test
    public void regionComesFromTheGatewayUrlAndAVersionOneFileRefusesAnExplicitRegion() {
        String gateway = "{\"agcgw\": {\"url\": \"connect-drru.example\"}}";
        // The file has no region field, so the region is derived from the gateway URL.
        assertEquals(Region.RUSSIA, new OptionsBuilder().setConfigStream(stream(gateway)).build(context).getRegion());
        try {
            // An explicit region together with a version 1.0 file must throw a RuntimeException.
            new OptionsBuilder().setRegion(Region.CHINA).setConfigStream(stream(JSON)).build(context);
            throw new AssertionError("a 1.0 file took an explicit region");
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().startsWith("The file version does not match"));
        }
    }

    @Test
    public void configInstanceLoadsItsStreamSourceLazilyOnce() {
        int[] loads = {0};
        ConfigInstance instance = ConfigInstance.getInstanceForPackage(context, "some.other.app");
        // The counter records how many times the stream is opened.
        instance.setStreamSource(new ConfigStreamSource(context) {
            @Override
            public InputStream get(Context context) {
                loads[0]++;
                return stream(JSON);
            }
        });
        // setValue does not open the stream; the count is still 0 afterwards.
        instance.setValue("client/app_id", "set");
        assertEquals(0, loads[0]);
        // The set value wins over the file. The first read opens the stream, and the next two
        // reads use what was already loaded, so the count ends at 1.
        assertEquals("set", instance.getString("/client/app_id", null));
        assertEquals("file-key", instance.getString("/client/api_key", null));
        assertEquals(Region.GERMANY, instance.getRegion());
        assertEquals(1, loads[0]);
        // The same package name returns the cached instance.
        assertSame(instance, ConfigInstance.getInstanceForPackage(context, "some.other.app"));
    }

    @Test
    public void appInstanceAfterInitializeWithLegacySettersProvidersAndFinishListeners() {
        int[] finished = {0};
        // The listener is registered before initialize and runs once when initialize completes.
        FinishNotifier.getInstance().waitForFinish(() -> finished[0]++);
        assertNull(AppInstance.getDefault());
        AppInstance.initialize(context);
        assertEquals(1, finished[0]);
        AppInstance instance = AppInstance.getDefault();
        // The default instance is also registered under the name "DEFAULT_INSTANCE".
        assertSame(instance, AppInstance.getNamed("DEFAULT_INSTANCE"));
        assertSame(context, instance.getContext());

        LegacyConfig legacy = LegacyConfig.getInstanceForContext(context);
        legacy.setAppIdValue("legacy-app");
        // The per-context instance and the default LegacyConfig both reach the default
        // AppInstance's config source.
        LegacyConfig.getDefaultInstance().setProductIdValue("product-9");
        assertEquals("legacy-app", instance.getConfigSource().getString("/client/app_id", null));
        assertEquals("product-9", instance.getConfigSource().getString("/client/product_id", null));

        // A task that never completes, checked only by identity.
        Task<TokenResult> token = new TaskCompletionSource<TokenResult>().getTask();
        // The provider is added after the AppInstance already exists, and the Auth service still
        // serves it.
        legacy.addAuthProvider(new AuthProvider() {
            @Override
            public Task<TokenResult> getAuthToken(boolean forceRefresh) {
                return token;
            }

            @Override
            public String getUid() {
                return "uid-1";
            }
        });
        Auth auth = instance.getService(Auth.class);
        assertEquals("uid-1", auth.getUid());
        assertSame(token, auth.getAccessToken());

        ConfigSource source = new OptionsBuilder().setConfigStream(stream(JSON)).build(context);
        AppInstance fromSource = AppInstance.fromConfigSource(source);
        // fromConfigSource creates an instance separate from the default, caches it per source and
        // registers it under the source's identifier.
        assertNotSame(instance, fromSource);
        assertSame(fromSource, AppInstance.fromConfigSource(source));
        assertSame(fromSource, AppInstance.getNamed(source.getIdentifier()));
    }

    @Test
    public void initializeWithOptionsServesItsTokenProvider() {
        Task<TokenResult> token = new TaskCompletionSource<TokenResult>().getTask();
        AppInstance.initializeWithOptions(context, new OptionsBuilder().setAppId("opt").addTokenProvider(force -> token));
        AppInstance instance = AppInstance.getDefault();
        assertEquals("opt", instance.getConfigSource().getString("/client/app_id", null));
        // The TokenSource service returns the very task the option's token provider gave.
        assertSame(token, instance.<TokenSource>getService(TokenSource.class).getToken());
    }

    /**
     * The repository builds this class through its (Context, AppInstance) constructor, passing the
     * AppInstance the service is requested for.
     */
    public static class Plain {
        public final AppInstance owner;

        public Plain(Context context, AppInstance owner) {
            this.owner = owner;
        }
    }

    @Singleton
    public static class Shared {
    }

    @Lazy
    @Eager
    public static class Early {
        /**
         * Counts constructions, so the test can see when and how often the repository builds
         * Early.
         */
        static int built;

        public Early(Context context) {
            built++;
        }
    }

    @Lazy
    public static class LazyOnly {
    }

    @Test
    public void serviceRepositoryHonoursSingletonLazyAndEager() {
        // Building the repository already constructs the Eager class, even though it is also
        // marked Lazy.
        ServiceRepository repository = new ServiceRepository(Arrays.asList(
                ServiceOption.forClass(Plain.class).build(), ServiceOption.forClass(Shared.class).build(),
                ServiceOption.forClass(Early.class).build(), ServiceOption.forClass(LazyOnly.class).build()), context);
        assertEquals(1, Early.built);
        AppInstance.initialize(context);
        Plain plain = repository.getService(AppInstance.getDefault(), Plain.class);
        assertSame(AppInstance.getDefault(), plain.owner);
        // Plain is not a singleton, so each request gets a new object.
        assertNotSame(plain, repository.getService(AppInstance.getDefault(), Plain.class));
        assertSame(repository.<Shared>getService(null, Shared.class), repository.getService(null, Shared.class));
        ServiceRepository other = new ServiceRepository(Collections.<ServiceOption>emptyList(), context);
        // A second repository with no options of its own still serves Early.
        assertNotNull(other.getService(null, Early.class));
        // Both repositories return the same Early object, so eager instances are shared across
        // repositories.
        assertSame(repository.<Early>getService(null, Early.class), other.getService(null, Early.class));
        // A class marked only Lazy is not served, and the request returns null.
        assertNull(repository.getService(null, LazyOnly.class));
    }
}
