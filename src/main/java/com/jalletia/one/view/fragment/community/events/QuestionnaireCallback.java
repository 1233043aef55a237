package com.jalletia.one.view.fragment.community.events;

/**
 * Single-method callback that receives one EventAction per call.
 */
public interface QuestionnaireCallback {
    void handle(EventAction action);
}
