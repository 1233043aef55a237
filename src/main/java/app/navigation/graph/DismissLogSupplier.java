/*
 * Lazily builds a log message: the id is stored at construction and joined to its fixed prefix by
 * LongLogFormatter only when invoke runs.
 */
package app.navigation.graph;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

/**
 * Builds the {@code dismissQuestionnaire: questionnaireId = } log line.
 */
public final class DismissLogSupplier implements Function0 {
  public final long questionnaireId;

  public DismissLogSupplier(long questionnaireId) {
    this.questionnaireId = questionnaireId;
  }

  @Override
  public final Object invoke() {
    return LongLogFormatter.format(this.questionnaireId, "dismissQuestionnaire: questionnaireId = ");
  }
}
