package com.jalletia.one.view.fragment.community.events;

/**
 * Single-method callback that receives one EventCancellationFragment per call.
 */
public interface QuestionnaireCallback {
    void handle(EventCancellationFragment fragment);
}
