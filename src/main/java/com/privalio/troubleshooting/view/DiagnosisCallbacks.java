package com.privalio.troubleshooting.view;

/**
 * Callbacks the diagnosis screen uses to report summary and start availability.
 */
public interface DiagnosisCallbacks {

  /**
   * Displays a summary of important data gathered by running the diagnosis.
   */
  void showDiagnosisSummary();

  /**
   * Sets the availability of the Run Diagnosis button.
   *
   * @param canStart the boolean which indicates if the button should be enabled.
   */
  void diagnosisCanStart(boolean canStart);

  /**
   * Holds the default-argument helper for diagnosisCanStart.
   */
  final class DefaultImpls {

    /**
     * Calls diagnosisCanStart, using false for canStart when bit 1 of mask is set.
     */
    public static void diagnosisCanStartWithDefaults(DiagnosisCallbacks callbacks, boolean canStart, int mask, Object marker) {
      // A non-null marker means a super call with defaults, which this helper refuses.
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: diagnosisCanStart");
      }
      // Bit 1 of mask means canStart was omitted, so false is used as its default.
      callbacks.diagnosisCanStart((mask & 1) != 0 ? false : canStart);
    }
  }
}
