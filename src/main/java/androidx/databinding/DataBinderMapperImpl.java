package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name: it merges each module's mapper,
 * and MergedDataBinderMapper adds the mappers their collectDependencies() name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quasabex.common.ui.AppDataBinderMapper());
    addMapper(new com.quasabex.common.epoxy.ViewBindingMapper());
    addMapper(new com.quasabex.tingles.base.TinglesDataBinderMapper());
    addMapper(new com.quasabex.tingles.auth.TinglesDataBinderMapper());
    addMapper(new com.quasabex.tingles.settings.SettingsDataBinderMapper());
    addMapper(new com.quasabex.tingles.purchase.PurchaseDataBinderMapper());
    addMapper(new com.quasabex.tingles.onboarding.OnboardingDataBinderMapper());
    addMapper(new com.quasabex.tingles.preview.artist.ArtistPreviewDataBinderMapper());
    addMapper(new com.quasabex.tingles.main.DataBinderMapperImpl());
  }
}
