/*
 * Shared by all questionnaire options, which provide a title and an icon.
 */
package com.quasabex.tingles.onboarding.questionnaire

interface QuestionnaireAnswer<T> {
    val title: Int
    val icon: Int
}
