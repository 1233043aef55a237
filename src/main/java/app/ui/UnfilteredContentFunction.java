/*
 * Formats a log line by $id: id 0 reads a categories UiState from a Compose State, and any other
 * id logs a Resource's error message.
 */
package app.ui;

import androidx.compose.runtime.State;

import app.ui4.UiState;

import strings.StringLogFormatter;

import com.jalletia.common.model.Resource;

import kotlin.jvm.functions.Function0;

public final class UnfilteredContentFunction implements Function0 {
   public final Object $debug;
   public final int $id;

   public UnfilteredContentFunction(Object debug, int id) {
      this.$id = id;
      this.$debug = debug;
   }

   @Override
   public final Object invoke() {
      int id = this.$id;
      Object debug = this.$debug;
      Object result;
      switch(id) {
      case 0:
         // The state is read when invoke runs, and its value must be a UiState or the cast throws.
         UiState uiState = (UiState)((State)debug).getValue();
         result = "UnfilteredContent: categoriesUiState = " + uiState;
         break;
      default:
         Resource resource = (Resource)debug;
         String errorMessage = resource.getMessage();
         // The prefix ends in a newline, so the error message prints on its own line.
         result = StringLogFormatter.format("linkTenant: Error!\n", errorMessage);
      }

      return result;
   }
}
