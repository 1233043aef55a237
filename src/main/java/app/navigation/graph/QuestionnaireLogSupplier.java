/*
 * Defers building the getQuestionnaire log text, storing the id at construction and letting
 * LongLogFormatter join it with its prefix only on invoke.
 */
package app.navigation.graph;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

/**
 * Builds the {@code getQuestionnaire: questionnaireId = } log line.
 */
public final class QuestionnaireLogSupplier implements Function0 {
  public final long questionnaireId;

  public QuestionnaireLogSupplier(long questionnaireId) {
    this.questionnaireId = questionnaireId;
  }

  @Override
  public final Object invoke() {
    return LongLogFormatter.format(this.questionnaireId, "getQuestionnaire: questionnaireId = ");
  }
}
