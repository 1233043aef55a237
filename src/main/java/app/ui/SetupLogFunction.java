/*
 * Returns a value picked by $id: a progress message for 0, Unit for 1 and for any id above 2 or
 * below 0, and a fixed message naming the questionnaire template database file for 2.
 */
package app.ui;

import app.common.di.ServiceHolder;

import rx.EventChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetupLogFunction implements Function0 {
   public final int $id;

   public SetupLogFunction(int id) {
      this.$id = id;
   }

   @Override
   public final Object invoke() {
      int id = this.$id;
      Object result;
      switch(id) {
      case 0:
         result = "setupLocation: Retrieving office centres...";
         break;
      case 1:
         result = Unit.INSTANCE;
         break;
      case 2:
         // Static read; the value is not used.
         EventChannel instance = ServiceHolder.instance;
         result = "provideQuestionnaireTemplateDatabase: name = \"QuestionnaireTemplateDatabase.db\"";
         break;
      default:
         result = Unit.INSTANCE;
      }

      return result;
   }
}
