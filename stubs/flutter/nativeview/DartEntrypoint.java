/*
 * Stand-in for the Flutter host's run arguments that FlutterNativeView.runFromEntrypoint takes:
 * the asset bundle, the Dart function to run and the library that declares it.
 */
package flutter.nativeview;

public class DartEntrypoint {
    public final String bundlePath;
    public final String entrypointFunctionName;
    public final String pathToEntrypointFunction;

    public DartEntrypoint(String bundlePath, String entrypointFunctionName, String pathToEntrypointFunction) {
        this.bundlePath = bundlePath;
        this.entrypointFunctionName = entrypointFunctionName;
        this.pathToEntrypointFunction = pathToEntrypointFunction;
    }
}
