/*
 * Tells Toothpick how to make InterviewFeedbackFieldsDao. The class has no dependencies, so
 * createInstance calls the empty constructor. Every flag is false, so the scope neither caches nor
 * releases the object, and each request yields a new one.
 */
package dao

import toothpick.Factory
import toothpick.Scope

class InterviewFeedbackFieldsDao__Factory : Factory<InterviewFeedbackFieldsDao> {
  override fun createInstance(scope: Scope): InterviewFeedbackFieldsDao {
    return InterviewFeedbackFieldsDao()
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
