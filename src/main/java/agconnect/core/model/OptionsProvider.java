package agconnect.core.model;

import android.content.Context;

import java.util.List;

/**
 *
 * Options Provider
 */
public interface OptionsProvider {

    /**
     * init provider
     *
     * @param context  process context
     */
    void initialize(Context context);

    /**
     * get options
     * @return options
     */
    List<ServiceOption> getOptions(Context context);

}
