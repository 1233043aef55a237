package app.navigation.graph;

import surveys.QuestionnaireFragment;

/** Hilt injector for QuestionnaireFragment members, used from onAttach(). */
public interface FragmentInjector {
    /**
     * The generated component is cast to this type on attach, so it must implement it.
     */
    void inject(QuestionnaireFragment fragment);
}
