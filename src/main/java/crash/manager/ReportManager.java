/*
 * Prepares crash reports for sending: process stamps the report with its platform and keeps a
 * count of the reports processed in this run.
 */
package crash.manager;

import crash.model.CrashReport;
import crash.platform.PlatformType;

public class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    public int processed;

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public synchronized CrashReport process(PlatformType type, CrashReport report) {
        report.platform = type.getTypeName();
        processed++;
        return report;
    }
}
