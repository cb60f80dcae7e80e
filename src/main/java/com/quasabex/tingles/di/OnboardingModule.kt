/*
 * Binds two activity classes to their subcomponents' Builders in the class-keyed injector map.
 * @Binds accepts a Builder as AndroidInjector.Factory<*> only while the Builder type is such a
 * Factory.
 */
package com.quasabex.tingles.di

import com.quasabex.tingles.auth.LoginActivity
import com.quasabex.tingles.auth.LoginActivitySubcomponent
import com.quasabex.tingles.onboarding.QuestionnaireActivitySubcomponent
import com.quasabex.tingles.onboarding.questionnaire.QuestionnaireActivity
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * The injectors of the questionnaire and sign-in screens, for AndroidInjection.inject.
 */
@Module(subcomponents = [QuestionnaireActivitySubcomponent::class, LoginActivitySubcomponent::class])
abstract class OnboardingModule {
    @Binds
    @IntoMap
    @ClassKey(QuestionnaireActivity::class)
    abstract fun bindQuestionnaireActivityInjector(factory: QuestionnaireActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    /**
     * Each key class must occur once in the whole component; a second LoginActivity entry in any
     * module is a duplicate-key error.
     */
    @Binds
    @IntoMap
    @ClassKey(LoginActivity::class)
    abstract fun bindLoginActivityInjector(factory: LoginActivitySubcomponent.Builder): AndroidInjector.Factory<*>
}
