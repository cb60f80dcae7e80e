package com.quasabex.tingles.settings.databinding

// The names the settings cells use for their layouts' binding classes (after the layout), joined
// to the binding classes that the settings mapper builds.
typealias ViewHolderSettingsAppVersionCellBinding = SingleTextBinding
typealias ViewHolderSettingsCellBinding = ActionNeededCellBinding
