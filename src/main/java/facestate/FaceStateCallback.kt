package facestate

/**
 * Told of the face states that FaceStateClassifier settles on; FaceStateClassifier holds one but
 * calls none of its members yet.
 */
interface FaceStateCallback
